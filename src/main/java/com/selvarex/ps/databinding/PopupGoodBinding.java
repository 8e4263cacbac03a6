/*
 * Inflates R.layout.popup_good and exposes its LinearLayout root and three TextViews found by ID.
 * The inflate overloads feed bind, which looks up cancelClick, goodClick and noClick in that order
 * and creates the binding only when none is missing.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three TextView fields are final and assigned once by the constructor called from bind.
   */
  @NonNull
  public final TextView cancelClick;

  @NonNull
  public final TextView goodClick;

  @NonNull
  public final TextView noClick;

  private PopupGoodBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelClick,
      @NonNull TextView goodClick, @NonNull TextView noClick) {
    this.rootView = rootView;
    this.cancelClick = cancelClick;
    this.goodClick = goodClick;
    this.noClick = noClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attachment is a separate step that follows only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelClick;
      TextView cancelClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelClick == null) {
        break missingId;
      }

      id = R.id.goodClick;
      TextView goodClick = ViewBindings.findChildViewById(rootView, id);
      if (goodClick == null) {
        break missingId;
      }

      id = R.id.noClick;
      TextView noClick = ViewBindings.findChildViewById(rootView, id);
      if (noClick == null) {
        // If only noClick is missing, the first two lookups succeed and id ends as R.id.noClick,
        // so the message names noClick.
        break missingId;
      }

      return new PopupGoodBinding((LinearLayout) rootView, cancelClick, goodClick, noClick);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
