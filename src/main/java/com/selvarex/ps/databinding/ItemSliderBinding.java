/*
 * Inflates or wraps the R.layout.item_slider view tree and exposes its LinearLayout root and the
 * ImageView with ID img_slider as final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so a returned binding always holds a non-null image view.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSlider;

  /**
   * Private, so instances come only from bind after the image view lookup succeeded.
   */
  private ItemSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSlider) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the new root itself and parent only
    // supplies layout params; attaching is left to the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_slider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSliderBinding((LinearLayout) rootView, imgSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
