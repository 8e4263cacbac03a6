/*
 * Binds the views of R.layout.act_tem_model_8_layout to typed final fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up thirteen child views by id, casts the root to LinearLayout and
 * hands everything to the private constructor. A binding exists only once every child has been
 * found. Otherwise bind throws a NullPointerException naming the first missing id, so every public
 * field is assigned once and is never null. getRoot returns the same root object that bind
 * received.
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

public final class ActTemModel8LayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type means the layout's top element must be
   * a LinearLayout, because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout outPutLayout;

  /**
   * placeholderClick1 through placeholderClick5 are five separate required ConstraintLayout
   * fields, so the layout must declare all five ids or bind fails.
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
  public final TextView saveClick;

  /**
   * zoomableImage1 through zoomableImage5 are five DragZoomableView fields, each found by its own
   * id, with no array or loop tying them together.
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

  /**
   * Private, so a binding can only be built through bind, which has already null-checked every
   * argument it passes here.
   */
  private ActTemModel8LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout outPutLayout, @NonNull ConstraintLayout placeholderClick1,
      @NonNull ConstraintLayout placeholderClick2, @NonNull ConstraintLayout placeholderClick3,
      @NonNull ConstraintLayout placeholderClick4, @NonNull ConstraintLayout placeholderClick5,
      @NonNull TextView saveClick, @NonNull DragZoomableView zoomableImage1,
      @NonNull DragZoomableView zoomableImage2, @NonNull DragZoomableView zoomableImage3,
      @NonNull DragZoomableView zoomableImage4, @NonNull DragZoomableView zoomableImage5) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.outPutLayout = outPutLayout;
    this.placeholderClick1 = placeholderClick1;
    this.placeholderClick2 = placeholderClick2;
    this.placeholderClick3 = placeholderClick3;
    this.placeholderClick4 = placeholderClick4;
    this.placeholderClick5 = placeholderClick5;
    this.saveClick = saveClick;
    this.zoomableImage1 = zoomableImage1;
    this.zoomableImage2 = zoomableImage2;
    this.zoomableImage3 = zoomableImage3;
    this.zoomableImage4 = zoomableImage4;
    this.zoomableImage5 = zoomableImage5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemModel8LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemModel8LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater create layout params from parent without
    // attaching. This way inflate returns the layout's own root rather than the parent, and the
    // attach step below stays separate.
    View root = inflater.inflate(R.layout.act_tem_model_8_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTemModel8LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every null check breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the id whose lookup failed.
    missingId: {
      // The order of these lookups decides which name is reported. For example, if both backClick
      // and saveClick are absent, the break happens at backClick and saveClick is never checked.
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

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActTemModel8LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4,
          placeholderClick5, saveClick, zoomableImage1, zoomableImage2, zoomableImage3,
          zoomableImage4, zoomableImage5);
    }
    // getResourceName turns the int id into a package:type/entry name. A missing outPutLayout, for
    // instance, yields a message ending in ":id/outPutLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
