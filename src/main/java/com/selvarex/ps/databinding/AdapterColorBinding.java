/*
 * Binds a list item made of a ConstraintLayout root, an image and a LinearLayout named
 * adapterCheck. inflate creates the item, optionally adds it to a parent, and passes it to bind.
 * bind returns a binding only if both children exist beneath the root.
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

public final class AdapterColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adapterCheck;

  @NonNull
  public final ImageView adapterImage;

  private AdapterColorBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's root layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColorBinding bind(@NonNull View rootView) {
    // Last id tried, used for the error when a lookup comes back null.
    int id;
    missingId: {
      // adapterCheck is tried before adapterImage, so if both are absent the message names
      // adapterCheck.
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

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new AdapterColorBinding((ConstraintLayout) rootView, adapterCheck, adapterImage);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
