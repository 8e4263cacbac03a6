/*
 * Inflates R.layout.popup_load and binds its RelativeLayout root and a ZLoadingView child with ID
 * loadview. Both inflate overloads end in bind, which builds the binding only after that child is
 * found.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.zyao89.view.zloading.ZLoadingView;

public final class PopupLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ZLoadingView, so the view with this ID must be of that class; any other class fails
   * the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ZLoadingView loadview;

  private PopupLoadBinding(@NonNull RelativeLayout rootView, @NonNull ZLoadingView loadview) {
    this.rootView = rootView;
    this.loadview = loadview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view; when attachToParent is true, addView
    // attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.popup_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loadview;
      ZLoadingView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new PopupLoadBinding((RelativeLayout) rootView, loadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
