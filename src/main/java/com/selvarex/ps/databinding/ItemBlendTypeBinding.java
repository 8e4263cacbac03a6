/*
 * Binds item_blend_type, a LinearLayout root with one TextView, text_blend_type. The field
 * itemAdjust is the root itself, so it and getRoot refer to the same LinearLayout. Only
 * text_blend_type can be reported missing.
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

public final class ItemBlendTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout itemAdjust;

  @NonNull
  public final TextView textBlendType;

  private ItemBlendTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdjust, @NonNull TextView textBlendType) {
    this.rootView = rootView;
    this.itemAdjust = itemAdjust;
    this.textBlendType = textBlendType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root. Attaching, if asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlendTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is still unassigned here. This cast has no break, and id is set before the only break,
      // so the error path always has a value.
      LinearLayout itemAdjust = (LinearLayout) rootView;

      id = R.id.text_blend_type;
      TextView textBlendType = ViewBindings.findChildViewById(rootView, id);
      if (textBlendType == null) {
        break missingId;
      }

      // The root and itemAdjust arguments are the same object.
      return new ItemBlendTypeBinding((LinearLayout) rootView, itemAdjust, textBlendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
