/*
 * Inflates act_tem_model_10_layout, whose root is a LinearLayout, and binds fifteen children to
 * public final fields: a back ImageView, an output ConstraintLayout, six placeholder
 * ConstraintLayouts, a save TextView and six DragZoomableView instances. The placeholders and
 * zoomable views are numbered 1 to 6 and held in separate fields. Nothing here links a placeholder
 * to the zoomable view with the same number. Every inflate path ends in bind, which either returns
 * a binding with all fields set or throws a NullPointerException naming the first child it could
 * not find.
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
 * The root here is a LinearLayout, and both getRoot and the cast in bind depend on that type.
 */
public final class ActTemModel10LayoutBinding implements ViewBinding {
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

  /**
   * DragZoomableView comes from the project's view package. bind only requires that the view with
   * this id be an instance of it and does not configure it.
   */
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
   * Receives views that bind has already checked for null, and only stores them.
   */
  private ActTemModel10LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout, @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2, @NonNull ConstraintLayout placeholderClick3,
      @NonNull ConstraintLayout placeholderClick4, @NonNull ConstraintLayout placeholderClick5,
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
  public static ActTemModel10LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemModel10LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent. A
    // supplied parent still provides layout parameters for that root.
    View root = inflater.inflate(R.layout.act_tem_model_10_layout, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTemModel10LayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // The fifteen lookups run in field order, placeholders before zoomable views. Each assigns id
    // first, so the error path knows which lookup ended the block.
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
      // A view with this id that is not a DragZoomableView fails at this assignment with
      // ClassCastException rather than through the missing-view path.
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

      // Casting to LinearLayout ties this binding to a layout whose root element is a
      // LinearLayout. Any other root type fails here after all children were found.
      return new ActTemModel10LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4,
          placeholderClick5, placeholderClick6, saveClick, zoomableImage1, zoomableImage2,
          zoomableImage3, zoomableImage4, zoomableImage5, zoomableImage6);
    }
    // If zoomableImage3 is absent, id holds R.id.zoomableImage3 and getResourceName gives a name
    // ending in id/zoomableImage3. The exception message carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
