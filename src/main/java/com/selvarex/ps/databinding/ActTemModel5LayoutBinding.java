/*
 * Connects the views of the act_tem_model_5_layout resource to typed, final fields so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the layout and
 * hands its root to bind, or bind is called on a tree that was built elsewhere. bind looks up 21
 * child views in a fixed order and fails on the first one it can't find. A binding is only
 * returned when every view was found, so each field of an instance is non-null. After construction
 * the fields never change, and the binding holds no other state.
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
 * The constructor is private, so bind is the only way to create an instance; each instance refers
 * to the views of the one tree it was bound from.
 */
public final class ActTemModel5LayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object, which is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout outPutLayout;

  /**
   * placeholderClick1 to placeholderClick9 and zoomableImage1 to zoomableImage9 are two numbered
   * runs of nine, and the digit in each field name matches the numbered ID that bind looked it up
   * by.
   */
  @NonNull
  public final ConstraintLayout placeholderClick1;

  @NonNull
  public final ConstraintLayout placeholderClick2;

  @NonNull
  public final ConstraintLayout placeholderClick3;

  @NonNull
  public final ConstraintLayout placeholderClick4;

  @NonNull
  public final ConstraintLayout placeholderClick5;

  @NonNull
  public final ConstraintLayout placeholderClick6;

  @NonNull
  public final ConstraintLayout placeholderClick7;

  @NonNull
  public final ConstraintLayout placeholderClick8;

  @NonNull
  public final ConstraintLayout placeholderClick9;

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

  @NonNull
  public final DragZoomableView zoomableImage5;

  @NonNull
  public final DragZoomableView zoomableImage6;

  @NonNull
  public final DragZoomableView zoomableImage7;

  @NonNull
  public final DragZoomableView zoomableImage8;

  @NonNull
  public final DragZoomableView zoomableImage9;

  private ActTemModel5LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout, @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2, @NonNull ConstraintLayout placeholderClick3,
      @NonNull ConstraintLayout placeholderClick4, @NonNull ConstraintLayout placeholderClick5,
      @NonNull ConstraintLayout placeholderClick6, @NonNull ConstraintLayout placeholderClick7,
      @NonNull ConstraintLayout placeholderClick8, @NonNull ConstraintLayout placeholderClick9,
      @NonNull TextView saveClick, @NonNull DragZoomableView zoomableImage1,
      @NonNull DragZoomableView zoomableImage2, @NonNull DragZoomableView zoomableImage3,
      @NonNull DragZoomableView zoomableImage4, @NonNull DragZoomableView zoomableImage5,
      @NonNull DragZoomableView zoomableImage6, @NonNull DragZoomableView zoomableImage7,
      @NonNull DragZoomableView zoomableImage8, @NonNull DragZoomableView zoomableImage9) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.outPutLayout = outPutLayout;
    this.placeholderClick1 = placeholderClick1;
    this.placeholderClick2 = placeholderClick2;
    this.placeholderClick3 = placeholderClick3;
    this.placeholderClick4 = placeholderClick4;
    this.placeholderClick5 = placeholderClick5;
    this.placeholderClick6 = placeholderClick6;
    this.placeholderClick7 = placeholderClick7;
    this.placeholderClick8 = placeholderClick8;
    this.placeholderClick9 = placeholderClick9;
    this.saveClick = saveClick;
    this.zoomableImage1 = zoomableImage1;
    this.zoomableImage2 = zoomableImage2;
    this.zoomableImage3 = zoomableImage3;
    this.zoomableImage4 = zoomableImage4;
    this.zoomableImage5 = zoomableImage5;
    this.zoomableImage6 = zoomableImage6;
    this.zoomableImage7 = zoomableImage7;
    this.zoomableImage8 = zoomableImage8;
    this.zoomableImage9 = zoomableImage9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and isn't attached;
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActTemModel5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemModel5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters that fit parent without
    // attaching to it, so root is the layout's own top view and not parent, which inflate would
    // return if it were asked to attach.
    View root = inflater.inflate(R.layout.act_tem_model_5_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any already-built view, not only one from inflate; rootView must be a LinearLayout
   * that contains all 21 IDs below, or the call throws.
   */
  @NonNull
  public static ActTemModel5LayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID tried last, so when a lookup fails and control leaves the block, id
    // names exactly the view that was missing.
    int id;
    // The normal path returns from inside this labelled block, so breaking out of it is the only
    // way to reach the error path. Lookups run in field order: if both placeholderClick3 and
    // saveClick are missing, the error names placeholderClick3.
    missingId: {
      id = R.id.backClick;
      // findChildViewById searches the root's descendants. Its result is cast to the variable's
      // type, so a view that has this ID but a different class throws ClassCastException here
      // instead of returning null.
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

      id = R.id.placeholderClick5;
      ConstraintLayout placeholderClick5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick5 == null) {
        break missingId;
      }

      id = R.id.placeholderClick6;
      ConstraintLayout placeholderClick6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick6 == null) {
        break missingId;
      }

      id = R.id.placeholderClick7;
      ConstraintLayout placeholderClick7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick7 == null) {
        break missingId;
      }

      id = R.id.placeholderClick8;
      ConstraintLayout placeholderClick8 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick8 == null) {
        break missingId;
      }

      id = R.id.placeholderClick9;
      ConstraintLayout placeholderClick9 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderClick9 == null) {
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

      id = R.id.zoomableImage4;
      DragZoomableView zoomableImage4 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage4 == null) {
        break missingId;
      }

      id = R.id.zoomableImage5;
      DragZoomableView zoomableImage5 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage5 == null) {
        break missingId;
      }

      id = R.id.zoomableImage6;
      DragZoomableView zoomableImage6 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage6 == null) {
        break missingId;
      }

      id = R.id.zoomableImage7;
      DragZoomableView zoomableImage7 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage7 == null) {
        break missingId;
      }

      id = R.id.zoomableImage8;
      DragZoomableView zoomableImage8 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage8 == null) {
        break missingId;
      }

      id = R.id.zoomableImage9;
      DragZoomableView zoomableImage9 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage9 == null) {
        break missingId;
      }

      // The root is cast only after all 21 lookups have succeeded, so a root that isn't a
      // LinearLayout throws ClassCastException here and not the missing-view error.
      return new ActTemModel5LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4,
          placeholderClick5, placeholderClick6, placeholderClick7, placeholderClick8,
          placeholderClick9, saveClick, zoomableImage1, zoomableImage2, zoomableImage3,
          zoomableImage4, zoomableImage5, zoomableImage6, zoomableImage7, zoomableImage8,
          zoomableImage9);
    }
    // The resource name gives a readable message, for example "Missing required view with ID:
    // com.selvarex.ps:id/saveClick", in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, and no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
