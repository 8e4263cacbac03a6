/*
 * Binds the act_tem_model_7_layout resource to typed final fields: a back view, an output
 * container, four numbered placeholder containers, a save text view and four DragZoomableView
 * instances. Either inflate overload creates the layout and passes its root to bind, which looks
 * up eleven child views in a fixed order. If every lookup succeeds, the views are wrapped in a new
 * binding that never changes afterwards. A missing view instead ends in a NullPointerException
 * that carries the view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.selvarex.ps.view.DragZoomableView;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the
 * LinearLayout that bind received.
 */
public final class ActTemModel7LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout outPutLayout;

  @NonNull
  public final ConstraintLayout placeholderClick1;

  @NonNull
  public final ConstraintLayout placeholderClick2;

  @NonNull
  public final ConstraintLayout placeholderClick3;

  @NonNull
  public final ConstraintLayout placeholderClick4;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final DragZoomableView zoomableImage1;

  @NonNull
  public final DragZoomableView zoomableImage2;

  @NonNull
  public final DragZoomableView zoomableImage3;

  @NonNull
  public final DragZoomableView zoomableImage4;

  /**
   * bind passes the views in the same order as the fields; every argument has already passed a
   * null check there.
   */
  private ActTemModel7LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout, @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2, @NonNull ConstraintLayout placeholderClick3,
      @NonNull ConstraintLayout placeholderClick4, @NonNull TextView saveClick,
      @NonNull DragZoomableView zoomableImage1, @NonNull DragZoomableView zoomableImage2,
      @NonNull DragZoomableView zoomableImage3, @NonNull DragZoomableView zoomableImage4) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.outPutLayout = outPutLayout;
    this.placeholderClick1 = placeholderClick1;
    this.placeholderClick2 = placeholderClick2;
    this.placeholderClick3 = placeholderClick3;
    this.placeholderClick4 = placeholderClick4;
    this.saveClick = saveClick;
    this.zoomableImage1 = zoomableImage1;
    this.zoomableImage2 = zoomableImage2;
    this.zoomableImage3 = zoomableImage3;
    this.zoomableImage4 = zoomableImage4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemModel7LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActTemModel7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's top view instead of parent while still using
    // parent's layout parameters; attaching is left to the next step.
    View root = inflater.inflate(R.layout.act_tem_model_7_layout, parent, false);
    // The view is attached before bind runs, so a missing view throws after root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from inflate or on one built elsewhere, as long as it is a LinearLayout
   * containing all eleven IDs.
   */
  @NonNull
  public static ActTemModel7LayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the missing one whenever control leaves the block by
    // break.
    int id;
    // Returning from inside this labelled block is the success path; a break skips to the error
    // lines after it, so the first missing view in field order is the one reported.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.outPutLayout;
      ConstraintLayout outPutLayout = ViewBindings.findChildViewById(rootView, id);
      if (outPutLayout == null) {
        break missingId;
      }

      id = R.id.placeholderClick1;
      ConstraintLayout placeholderClick1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick1 == null) {
        break missingId;
      }

      id = R.id.placeholderClick2;
      ConstraintLayout placeholderClick2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick2 == null) {
        break missingId;
      }

      id = R.id.placeholderClick3;
      ConstraintLayout placeholderClick3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick3 == null) {
        break missingId;
      }

      id = R.id.placeholderClick4;
      ConstraintLayout placeholderClick4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick4 == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.zoomableImage1;
      DragZoomableView zoomableImage1 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage1 == null) {
        break missingId;
      }

      id = R.id.zoomableImage2;
      DragZoomableView zoomableImage2 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage2 == null) {
        break missingId;
      }

      id = R.id.zoomableImage3;
      DragZoomableView zoomableImage3 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage3 == null) {
        break missingId;
      }

      // zoomableImage4 is the last lookup, so reaching it means the ten views before it were all
      // found.
      id = R.id.zoomableImage4;
      DragZoomableView zoomableImage4 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage4 == null) {
        break missingId;
      }

      // The root is cast only after all eleven views are found, so a root that isn't a
      // LinearLayout throws ClassCastException here.
      return new ActTemModel7LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4, saveClick,
          zoomableImage1, zoomableImage2, zoomableImage3, zoomableImage4);
    }
    // The name is formatted like "com.selvarex.ps:id/placeholderClick4", which is more readable
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing; this exception is the only result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
