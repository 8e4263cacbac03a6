/*
 * Inflates R.layout.popup_feedback and binds its LinearLayout root to two Buttons and an EditText
 * found by ID. bind checks affClick, then cancelClick, then contentEt, and builds the binding only
 * when all three are present; on the first miss it throws with that view's resource name.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button affClick;

  @NonNull
  public final Button cancelClick;

  /**
   * The EditText is exposed directly, so reading or changing its text goes through this field.
   */
  @NonNull
  public final EditText contentEt;

  private PopupFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button affClick,
      @NonNull Button cancelClick, @NonNull EditText contentEt) {
    this.rootView = rootView;
    this.affClick = affClick;
    this.cancelClick = cancelClick;
    this.contentEt = contentEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; attaching happens via addView
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.affClick;
      Button affClick = ViewBindings.findChildViewById(rootView, id);
      if (affClick == null) {
        break missingId;
      }

      id = R.id.cancelClick;
      Button cancelClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelClick == null) {
        // For example, with affClick present but cancelClick missing, id is R.id.cancelClick at
        // this break and contentEt is never looked up.
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopupFeedbackBinding((LinearLayout) rootView, affClick, cancelClick, contentEt);
    }
    // Resolves the id of the failing lookup to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
