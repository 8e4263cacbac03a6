/*
 * Binds the views of the act_colour_layout resource to typed, final fields under a
 * ConstraintLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * looks up fourteen views by id in a fixed order and, only if all are present, builds the binding
 * through the private constructor. The first missing id ends the lookups and is reported in a
 * thrown exception, so no partial binding is ever returned.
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

public final class ActColourLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. It is separate from the public constraintLayout
   * field, which is a child found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A descendant view located by R.id.constraintLayout, not the root. Code that needs the root
   * must use getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView originalCheck;

  @NonNull
  public final LinearLayout originalClick;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final ImageView paintCheck;

  @NonNull
  public final LinearLayout paintClick;

  @NonNull
  public final TextView paintText;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reachable only from bind. Parameter order must match the call at the end of bind, because
   * several LinearLayout, TextView and ImageView parameters could be swapped without a compile
   * error.
   */
  private ActColourLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView hintText, @NonNull ImageView imageView, @NonNull LinearLayout imgLayout,
      @NonNull ImageView originalCheck, @NonNull LinearLayout originalClick,
      @NonNull TextView originalText, @NonNull ImageView paintCheck,
      @NonNull LinearLayout paintClick, @NonNull TextView paintText, @NonNull TextView saveClick,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.hintText = hintText;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.originalCheck = originalCheck;
    this.originalClick = originalClick;
    this.originalText = originalText;
    this.paintCheck = paintCheck;
    this.paintClick = paintClick;
    this.paintText = paintText;
    this.saveClick = saveClick;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActColourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActColourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned root is the layout's own root view. A given
    // parent only contributes LayoutParams here, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.act_colour_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActColourLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labelled block so the throw after it can name whichever lookup broke
    // out.
    missingId: {
      id = R.id.backClick;
      // The result is assigned to its declared type, so an unrelated view class under this id
      // throws ClassCastException instead of breaking out as missing.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.originalCheck;
      ImageView originalCheck = ViewBindings.findChildViewById(rootView, id);
      if (originalCheck == null) {
        break missingId;
      }

      id = R.id.originalClick;
      LinearLayout originalClick = ViewBindings.findChildViewById(rootView, id);
      if (originalClick == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.paintCheck;
      ImageView paintCheck = ViewBindings.findChildViewById(rootView, id);
      if (paintCheck == null) {
        break missingId;
      }

      id = R.id.paintClick;
      LinearLayout paintClick = ViewBindings.findChildViewById(rootView, id);
      if (paintClick == null) {
        break missingId;
      }

      id = R.id.paintText;
      TextView paintText = ViewBindings.findChildViewById(rootView, id);
      if (paintText == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new ActColourLayoutBinding((ConstraintLayout) rootView, backClick, bottomLayout,
          constraintLayout, hintText, imageView, imgLayout, originalCheck, originalClick,
          originalText, paintCheck, paintClick, paintText, saveClick, topLayout);
    }
    // Example: if saveClick is absent, the twelve earlier lookups succeed, id holds
    // R.id.saveClick, and topLayout is never looked up. The message names saveClick's resource
    // entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
