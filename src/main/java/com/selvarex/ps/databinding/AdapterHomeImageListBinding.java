/*
 * Binds an image list item whose root is a CardView holding a single ImageView. inflate loads the
 * item and passes it through bind. bind returns only when the ImageView is found.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class AdapterHomeImageListBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot gives callers the card directly with no cast on their side.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  private AdapterHomeImageListBinding(@NonNull CardView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: a detached item without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind gets the card itself. Any attaching uses
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child; if it is absent, control leaves the block with id still set to it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a CardView would throw ClassCastException here.
      return new AdapterHomeImageListBinding((CardView) rootView, imageView);
    }
    // Names the missing child by its resource name in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
