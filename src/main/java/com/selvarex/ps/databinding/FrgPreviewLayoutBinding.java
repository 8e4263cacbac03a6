/*
 * Binds frg_preview_layout, collecting a MagicalView, a CompleteSelectView and a plain View from
 * under a ConstraintLayout root. Both inflate overloads end in bind, and a tree can also be passed
 * to bind directly. bind checks magical, ps_complete_select and select_click_area in that order
 * and builds the binding only when all three exist.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.selvarex.ps.select.magical.MagicalView;
import com.selvarex.ps.select.widget.CompleteSelectView;

public final class FrgPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicalView magical;

  @NonNull
  public final CompleteSelectView psCompleteSelect;

  /**
   * A plain View, so only its absence can stop the lookup. The other two views must also be of
   * their declared classes, or the cast throws ClassCastException.
   */
  @NonNull
  public final View selectClickArea;

  private FrgPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicalView magical, @NonNull CompleteSelectView psCompleteSelect,
      @NonNull View selectClickArea) {
    this.rootView = rootView;
    this.magical = magical;
    this.psCompleteSelect = psCompleteSelect;
    this.selectClickArea = selectClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. A requested attach follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frg_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.magical;
      MagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      // If magical is found but ps_complete_select is absent, id holds R.id.ps_complete_select at
      // the break, and select_click_area is never looked up.
      id = R.id.ps_complete_select;
      CompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new FrgPreviewLayoutBinding((ConstraintLayout) rootView, magical, psCompleteSelect,
          selectClickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
