/*
 * Binds item_adjust, whose LinearLayout root holds an ImageView and a TextView. bind finds
 * img_adjust and text_adjust by id but takes itemAdjust straight from the root, so itemAdjust and
 * getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ItemAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdjust;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout itemAdjust;

  @NonNull
  public final TextView textAdjust;

  private ItemAdjustBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdjust,
      @NonNull LinearLayout itemAdjust, @NonNull TextView textAdjust) {
    this.rootView = rootView;
    this.imgAdjust = imgAdjust;
    this.itemAdjust = itemAdjust;
    this.textAdjust = textAdjust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result. Attaching, if asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_adjust;
      ImageView imgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjust == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root. This
      // step cannot fail the null check and leaves id at img_adjust. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemAdjust = (LinearLayout) rootView;

      id = R.id.text_adjust;
      TextView textAdjust = ViewBindings.findChildViewById(rootView, id);
      if (textAdjust == null) {
        break missingId;
      }

      // rootView and itemAdjust receive the same LinearLayout.
      return new ItemAdjustBinding((LinearLayout) rootView, imgAdjust, itemAdjust, textAdjust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
