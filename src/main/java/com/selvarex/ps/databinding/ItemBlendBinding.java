/*
 * Binds item_blend, a ConstraintLayout root with one required ImageView, thumbnail_blend. Both
 * inflate overloads end in bind, which returns the binding or throws a NullPointerException naming
 * thumbnail_blend.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ItemBlendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view held. bind fails if no view with id thumbnail_blend sits below the root.
   */
  @NonNull
  public final ImageView thumbnailBlend;

  private ItemBlendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnailBlend) {
    this.rootView = rootView;
    this.thumbnailBlend = thumbnailBlend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent. An attach, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_blend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.thumbnail_blend;
      ImageView thumbnailBlend = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBlend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemBlendBinding((ConstraintLayout) rootView, thumbnailBlend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
