/*
 * Binds the views of R.layout.act_tem_model_9_layout to typed final fields, reached through the
 * two inflate overloads or directly through bind. bind finds eleven child views by id under the
 * given root, casts the root to LinearLayout and passes them all to the private constructor. If
 * any lookup comes back null, no binding is created and a NullPointerException names the first id
 * that failed. A finished binding therefore holds only non-null views, and getRoot returns the
 * root that bind was given.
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

public final class ActTemModel9LayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the root to LinearLayout, so the layout's top
   * element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout outPutLayout;

  /**
   * Four required ConstraintLayout fields, placeholderClick1 through placeholderClick4. Each needs
   * its own id in the layout.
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
  public final TextView saveClick;

  /**
   * Four DragZoomableView fields, zoomableImage1 through zoomableImage4, each looked up separately
   * in bind.
   */
  @NonNull
  public final DragZoomableView zoomableImage1;

  @NonNull
  public final DragZoomableView zoomableImage2;

  @NonNull
  public final DragZoomableView zoomableImage3;

  @NonNull
  public final DragZoomableView zoomableImage4;

  /**
   * Only bind calls this constructor, after checking each of the eleven children for null.
   */
  private ActTemModel9LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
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
  public static ActTemModel9LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemModel9LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches. The returned root
    // is then always the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.act_tem_model_9_layout, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTemModel9LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw, and id
    // keeps the value set just before the failed lookup.
    missingId: {
      // Lookup order matters: the first absent id in this sequence is the only one reported, even
      // if later ones are missing too.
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

      id = R.id.zoomableImage4;
      DragZoomableView zoomableImage4 = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage4 == null) {
        break missingId;
      }

      // All eleven views were found. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActTemModel9LayoutBinding((LinearLayout) rootView, backClick, outPutLayout,
          placeholderClick1, placeholderClick2, placeholderClick3, placeholderClick4, saveClick,
          zoomableImage1, zoomableImage2, zoomableImage3, zoomableImage4);
    }
    // Converts the int id into its package:type/entry resource name, so the message reads as a
    // named id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
