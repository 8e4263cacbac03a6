/*
 * Binds the act_tem_model_6_layout resource to typed final fields: a back view, an output
 * container, three numbered placeholder containers, a save text view and three DragZoomableView
 * instances. inflate builds the layout and passes its root to bind. bind looks up the nine child
 * views in order and returns a binding only if all of them exist; otherwise it throws naming the
 * first missing one.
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
 * Each public field is final and is set once from bind, so a binding stays tied to the tree it was
 * made from.
 */
public final class ActTemModel6LayoutBinding implements ViewBinding {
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
  public final TextView saveClick;

  @NonNull
  public final DragZoomableView zoomableImage1;

  @NonNull
  public final DragZoomableView zoomableImage2;

  @NonNull
  public final DragZoomableView zoomableImage3;

  /**
   * Only bind calls this constructor, and only after each argument was found non-null.
   */
  private ActTemModel6LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout, @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2, @NonNull ConstraintLayout placeholderClick3,
      @NonNull TextView saveClick, @NonNull DragZoomableView zoomableImage1,
      @NonNull DragZoomableView zoomableImage2, @NonNull DragZoomableView zoomableImage3) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.outPutLayout = outPutLayout;
    this.placeholderClick1 = placeholderClick1;
    this.placeholderClick2 = placeholderClick2;
    this.placeholderClick3 = placeholderClick3;
    this.saveClick = saveClick;
    this.zoomableImage1 = zoomableImage1;
    this.zoomableImage2 = zoomableImage2;
    this.zoomableImage3 = zoomableImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemModel6LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because parent.addView is called on it
   * unconditionally.
   */
  @NonNull
  public static ActTemModel6LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's own top view;
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.act_tem_model_6_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include the nine IDs looked up below.
   */
  @NonNull
  public static ActTemModel6LayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the ID of the missing
    // view.
    int id;
    // Any failed lookup breaks to the error path below; views are checked in declaration order, so
    // if only zoomableImage3 is absent, the other eight lookups succeed first.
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

      // The cast to LinearLayout runs after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new ActTemModel6LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, saveClick, zoomableImage1,
          zoomableImage2, zoomableImage3);
    }
    // The message carries the full resource name, for example
    // "com.selvarex.ps:id/zoomableImage3".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for every missing view; bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
