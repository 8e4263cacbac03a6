/*
 * Inflates R.layout.popup_back_hint and binds its ConstraintLayout root to five required children
 * of TextView, LinearLayout and plain View types. bind resolves them in a fixed order and stops at
 * the first one missing, so either all five fields are filled or an exception names the failing
 * ID. The private constructor runs only after every lookup passes.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupBackHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affClick;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView canClick;

  @NonNull
  public final TextView hintText;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View view;

  private PopupBackHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView affClick,
      @NonNull LinearLayout bottomLayout, @NonNull TextView canClick, @NonNull TextView hintText,
      @NonNull View view) {
    this.rootView = rootView;
    this.affClick = affClick;
    this.bottomLayout = bottomLayout;
    this.canClick = canClick;
    this.hintText = hintText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed from the View declared by ViewBinding to ConstraintLayout, so callers get the
    // concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static PopupBackHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBackHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets layout params come from parent but
    // leaves attachment to the addView check below.
    View root = inflater.inflate(R.layout.popup_back_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBackHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.affClick;
      TextView affClick = ViewBindings.findChildViewById(rootView, id);
      if (affClick == null) {
        // Order only affects the message: if affClick and view are both missing, the break here
        // means the report names affClick and the later lookups never run.
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.canClick;
      TextView canClick = ViewBindings.findChildViewById(rootView, id);
      if (canClick == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as the generic View type, so a view of any class with this ID passes the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when all five children were found.
      return new PopupBackHintBinding((ConstraintLayout) rootView, affClick, bottomLayout, canClick,
          hintText, view);
    }
    // For example, a missing hintText yields "Missing required view with ID:
    // com.selvarex.ps:id/hintText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
