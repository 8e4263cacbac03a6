/*
 * Binds an item in which an image and a CardView sit under a ConstraintLayout root. inflate
 * creates the item and runs bind. bind resolves the image first and the card second, and throws on
 * the first one it cannot find.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class AdapterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterImage;

  @NonNull
  public final CardView cardView;

  private AdapterMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adapterImage,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adapterImage = adapterImage;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root for bind. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoreBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure reports the right id.
    int id;
    missingId: {
      // If this lookup fails, the card is never searched for, and the message names adapterImage.
      id = R.id.adapterImage;
      ImageView adapterImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterImage == null) {
        break missingId;
      }

      // The CardView is found by id under the root; it is not the root, which stays a
      // ConstraintLayout.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // All children are present at this point; a root of another type fails the cast.
      return new AdapterMoreBinding((ConstraintLayout) rootView, adapterImage, cardView);
    }
    // Reports the missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
