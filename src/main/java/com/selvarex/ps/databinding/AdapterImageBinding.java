/*
 * Binds a selectable image item: a ConstraintLayout root with a LinearLayout named adapterCheck
 * and an image. inflate creates the item and hands it to bind. bind checks both children and
 * builds the binding only when neither is missing.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class AdapterImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adapterCheck;

  @NonNull
  public final ImageView adapterImage;

  private AdapterImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adapterCheck, @NonNull ImageView adapterImage) {
    this.rootView = rootView;
    this.adapterCheck = adapterCheck;
    this.adapterImage = adapterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form detaches the result and skips parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the item root. A requested attach
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageBinding bind(@NonNull View rootView) {
    // Holds whichever id failed, for the error text.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so with neither child present the error names
      // adapterCheck, which is tried first.
      id = R.id.adapterCheck;
      LinearLayout adapterCheck = ViewBindings.findChildViewById(rootView, id);
      if (adapterCheck == null) {
        break missingId;
      }

      id = R.id.adapterImage;
      ImageView adapterImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterImage == null) {
        break missingId;
      }

      // Reached only with both children non-null. The cast requires a ConstraintLayout root.
      return new AdapterImageBinding((ConstraintLayout) rootView, adapterCheck, adapterImage);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
