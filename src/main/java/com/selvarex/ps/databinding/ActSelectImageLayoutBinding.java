/*
 * Binds the act_select_image_layout layout, whose root is a RelativeLayout, to five typed view
 * fields. inflate builds the tree and passes its root to bind. bind looks up btn_next,
 * frame_container, list_images, ll_selectedimage and text_imgcount in that order. It builds the
 * binding only when every one is found, and otherwise throws with the first absent id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActSelectImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listImages;

  @NonNull
  public final LinearLayout llSelectedimage;

  @NonNull
  public final TextView textImgcount;

  private ActSelectImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNext,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView listImages,
      @NonNull LinearLayout llSelectedimage, @NonNull TextView textImgcount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.frameContainer = frameContainer;
    this.listImages = listImages;
    this.llSelectedimage = llSelectedimage;
    this.textImgcount = textImgcount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachment is requested, it is left to the branch below, so bind gets the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.act_select_image_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectImageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.list_images;
      // Assigned as RecyclerView: a view with this id but a different class fails with
      // ClassCastException, not the missing-view error.
      RecyclerView listImages = ViewBindings.findChildViewById(rootView, id);
      if (listImages == null) {
        break missingId;
      }

      id = R.id.ll_selectedimage;
      LinearLayout llSelectedimage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedimage == null) {
        break missingId;
      }

      id = R.id.text_imgcount;
      TextView textImgcount = ViewBindings.findChildViewById(rootView, id);
      if (textImgcount == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActSelectImageLayoutBinding((RelativeLayout) rootView, btnNext, frameContainer,
          listImages, llSelectedimage, textImgcount);
    }
    // The resource name, for example one ending in id/text_imgcount, replaces the bare integer in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
