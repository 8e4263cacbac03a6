/*
 * Gives typed access to the six required views of act_select_pic_layout, which include two
 * RecyclerView fields under a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * the ids in field order and either builds the unchanging binding or throws with the resource name
 * of the first missing id. The one-argument inflate is shorthand for no parent and no attachment.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActSelectPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Callable only from bind, after each argument has been found, so no field is ever null.
   */
  private ActSelectPicLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull TextView btnDone, @NonNull TextView hintText,
      @NonNull RecyclerView recyclerGallery, @NonNull RecyclerView recyclerSelected,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.btnDone = btnDone;
    this.hintText = hintText;
    this.recyclerGallery = recyclerGallery;
    this.recyclerSelected = recyclerSelected;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root handed on to bind.
    View root = inflater.inflate(R.layout.act_select_pic_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectPicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure: if recycler_gallery and topLayout are both absent, the
    // error names recycler_gallery and topLayout is never searched.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recycler_gallery;
      // The two RecyclerView lookups use different ids, so swapping those ids in the layout would
      // silently swap which list each field refers to.
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActSelectPicLayoutBinding((LinearLayout) rootView, backClick, btnDone, hintText,
          recyclerGallery, recyclerSelected, topLayout);
    }
    // Converts the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
