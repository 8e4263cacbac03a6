/*
 * Binds a home screen item that holds one image inside a ConstraintLayout root. inflate creates
 * the item and passes it to bind. bind fails unless that image is present beneath the root.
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

public final class AdapterHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterImage;

  private AdapterHomeFunctionBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, so it is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the item root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFunctionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can report it.
    int id;
    missingId: {
      // The only required child. A null result jumps straight to the throw below.
      id = R.id.adapterImage;
      ImageView adapterImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new AdapterHomeFunctionBinding((ConstraintLayout) rootView, adapterImage);
    }
    // Builds the exception message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
