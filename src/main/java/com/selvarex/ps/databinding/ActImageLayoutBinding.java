/*
 * Gives typed access to ten views of the act_image_layout tree beneath a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind looks up each id in declaration order and
 * either returns a fully populated object or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeClick;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView homeClick;

  @NonNull
  public final TextView pyqClick;

  @NonNull
  public final TextView qqClick;

  /**
   * The only Button in this binding; bind looks it up as a Button, so a view with this id that is
   * not a Button fails with ClassCastException at the lookup.
   */
  @NonNull
  public final Button repeatClick;

  @NonNull
  public final TextView wbClick;

  @NonNull
  public final TextView wxClick;

  @NonNull
  public final ImageView zoomImageView;

  private ActImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeClick, @NonNull TextView hintText,
      @NonNull ImageView homeClick, @NonNull TextView pyqClick, @NonNull TextView qqClick,
      @NonNull Button repeatClick, @NonNull TextView wbClick, @NonNull TextView wxClick,
      @NonNull ImageView zoomImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeClick = closeClick;
    this.hintText = hintText;
    this.homeClick = homeClick;
    this.pyqClick = pyqClick;
    this.qqClick = qqClick;
    this.repeatClick = repeatClick;
    this.wbClick = wbClick;
    this.wxClick = wxClick;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's layout params. Attaching is done by addView
   * afterwards, so a true attachToParent with a null parent fails at that call.
   */
  @NonNull
  public static ActImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ten lookups stop at the first null, so if both hintText and wxClick were absent, only
      // hintText would be reported.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeClick;
      ImageView closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.homeClick;
      ImageView homeClick = ViewBindings.findChildViewById(rootView, id);
      if (homeClick == null) {
        break missingId;
      }

      id = R.id.pyqClick;
      TextView pyqClick = ViewBindings.findChildViewById(rootView, id);
      if (pyqClick == null) {
        break missingId;
      }

      id = R.id.qqClick;
      TextView qqClick = ViewBindings.findChildViewById(rootView, id);
      if (qqClick == null) {
        break missingId;
      }

      id = R.id.repeatClick;
      Button repeatClick = ViewBindings.findChildViewById(rootView, id);
      if (repeatClick == null) {
        break missingId;
      }

      id = R.id.wbClick;
      TextView wbClick = ViewBindings.findChildViewById(rootView, id);
      if (wbClick == null) {
        break missingId;
      }

      id = R.id.wxClick;
      TextView wxClick = ViewBindings.findChildViewById(rootView, id);
      if (wxClick == null) {
        break missingId;
      }

      id = R.id.zoomImageView;
      ImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActImageLayoutBinding((ConstraintLayout) rootView, bottomLayout, closeClick,
          hintText, homeClick, pyqClick, qqClick, repeatClick, wbClick, wxClick, zoomImageView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name such as
    // com.selvarex.ps:id/closeClick for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
