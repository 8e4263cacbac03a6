/*
 * Inflates R.layout.popup_login and binds its LinearLayout root to three children of different
 * types: an ImageView, a TextView and a ConstraintLayout. bind looks them up in the order
 * closeClick, phoneClick, wxClick and stops at the first absent one, throwing with its name;
 * otherwise the private constructor stores all three.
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

public final class PopupLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeClick;

  @NonNull
  public final TextView phoneClick;

  /**
   * A ConstraintLayout, so this field refers to a container view rather than a single widget.
   */
  @NonNull
  public final ConstraintLayout wxClick;

  private PopupLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeClick,
      @NonNull TextView phoneClick, @NonNull ConstraintLayout wxClick) {
    this.rootView = rootView;
    this.closeClick = closeClick;
    this.phoneClick = phoneClick;
    this.wxClick = wxClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does so when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeClick;
      ImageView closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.phoneClick;
      TextView phoneClick = ViewBindings.findChildViewById(rootView, id);
      if (phoneClick == null) {
        break missingId;
      }

      id = R.id.wxClick;
      // If the view with this ID is not a ConstraintLayout, this typed assignment throws
      // ClassCastException.
      ConstraintLayout wxClick = ViewBindings.findChildViewById(rootView, id);
      if (wxClick == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new PopupLoginBinding((LinearLayout) rootView, closeClick, phoneClick, wxClick);
    }
    // For example, a missing phoneClick is reported as "com.selvarex.ps:id/phoneClick".
    // closeClick is checked first, so it is named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
