/*
 * Inflates R.layout.pager_item_one and exposes its LinearLayout root and the TextView nextClick.
 * Callers go through inflate or bind, and bind succeeds only when nextClick is found under the
 * root, so the field is never null.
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

public final class PagerItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by ID R.id.nextClick under the root and assigned once in the constructor.
   */
  @NonNull
  public final TextView nextClick;

  private PagerItemOneBinding(@NonNull LinearLayout rootView, @NonNull TextView nextClick) {
    this.rootView = rootView;
    this.nextClick = nextClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the layout params; attachToParent decides separately
    // whether addView attaches the result.
    View root = inflater.inflate(R.layout.pager_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nextClick;
      TextView nextClick = ViewBindings.findChildViewById(rootView, id);
      if (nextClick == null) {
        // Jumping out of the labeled block skips the constructor call, so id still holds
        // R.id.nextClick when the message below is built.
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new PagerItemOneBinding((LinearLayout) rootView, nextClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
