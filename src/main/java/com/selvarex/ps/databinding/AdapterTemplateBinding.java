/*
 * Binds a template item: one image under a ConstraintLayout root. inflate builds the item and
 * routes it through bind. bind returns a binding only after the image is found beneath the root.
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

public final class AdapterTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterImage;

  private AdapterTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterImage) {
    this.rootView = rootView;
    this.adapterImage = adapterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching, so its return value is the item root. An attach through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateBinding bind(@NonNull View rootView) {
    // The id being resolved, kept for the error path.
    int id;
    missingId: {
      // The single required child; null here skips straight to the throw.
      id = R.id.adapterImage;
      ImageView adapterImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterImage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout for the cast to succeed.
      return new AdapterTemplateBinding((ConstraintLayout) rootView, adapterImage);
    }
    // The error names the missing view by resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
