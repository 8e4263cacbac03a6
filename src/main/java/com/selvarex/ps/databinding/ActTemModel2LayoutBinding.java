/*
 * Maps the act_tem_model_2_layout resource to a holder of typed, non-null view references: a back
 * ImageView, outPutLayout, six placeholderClick containers, a saveClick TextView and six
 * DragZoomableView instances under a LinearLayout root. The short inflate overload defers to the
 * long one, which inflates, optionally adds the root to a parent and then calls bind. bind
 * resolves fifteen ids one after another. It either returns a new instance or throws with the
 * resource name of the first id that found no view. Fields are final and set only in the private
 * constructor.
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
 * Holds six numbered placeholderClick fields and six numbered zoomableImage fields, against four
 * each in ActTemModel1LayoutBinding; the numbering starts at one.
 */
public final class ActTemModel2LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it receives to be a LinearLayout, or the cast
   * there throws ClassCastException.
   */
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
  public final ConstraintLayout placeholderClick5;

  @NonNull
  public final ConstraintLayout placeholderClick6;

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

  /**
   * Callable only from bind, after all fifteen lookups have succeeded; it copies each argument
   * into its final field without further checks.
   */
  private ActTemModel2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout,
      @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2,
      @NonNull ConstraintLayout placeholderClick3,
      @NonNull ConstraintLayout placeholderClick4,
      @NonNull ConstraintLayout placeholderClick5,
      @NonNull ConstraintLayout placeholderClick6, @NonNull TextView saveClick,
      @NonNull DragZoomableView zoomableImage1, @NonNull DragZoomableView zoomableImage2,
      @NonNull DragZoomableView zoomableImage3, @NonNull DragZoomableView zoomableImage4,
      @NonNull DragZoomableView zoomableImage5, @NonNull DragZoomableView zoomableImage6) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.outPutLayout = outPutLayout;
    this.placeholderClick1 = placeholderClick1;
    this.placeholderClick2 = placeholderClick2;
    this.placeholderClick3 = placeholderClick3;
    this.placeholderClick4 = placeholderClick4;
    this.placeholderClick5 = placeholderClick5;
    this.placeholderClick6 = placeholderClick6;
    this.saveClick = saveClick;
    this.zoomableImage1 = zoomableImage1;
    this.zoomableImage2 = zoomableImage2;
    this.zoomableImage3 = zoomableImage3;
    this.zoomableImage4 = zoomableImage4;
    this.zoomableImage5 = zoomableImage5;
    this.zoomableImage6 = zoomableImage6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemModel2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the long overload with a null parent and no attachment, so the root is
    // left detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemModel2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent, if given, still
    // supplies the layout params the root is created with.
    View root = inflater.inflate(R.layout.act_tem_model_2_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it; the
    // root is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains the fifteen ids, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActTemModel2LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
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

      // All fifteen views were found by this point, so each field passed here is non-null as the
      // annotations promise.
      return new ActTemModel2LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4,
          placeholderClick5, placeholderClick6, saveClick, zoomableImage1, zoomableImage2,
          zoomableImage3, zoomableImage4, zoomableImage5, zoomableImage6);
    }
    // Example: with every view up to zoomableImage4 present and zoomableImage5 absent, the block
    // is left with id equal to R.id.zoomableImage5, and the message ends with a qualified name
    // ending in id/zoomableImage5.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is reported when several are missing: a layout lacking both
    // placeholderClick5 and saveClick reports placeholderClick5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
