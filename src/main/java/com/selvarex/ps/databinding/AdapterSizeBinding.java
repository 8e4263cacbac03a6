/*
 * Binds an item with a title and a content TextView under a ConstraintLayout root. inflate creates
 * the item and passes it to bind. bind looks up the two texts by id, and if either is missing it
 * throws, naming the first one not found.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class AdapterSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterContent;

  @NonNull
  public final TextView adapterTitle;

  /**
   * Holds the same object as the root: bind fills it from rootView, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout fatherLayout;

  private AdapterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterContent, @NonNull TextView adapterTitle,
      @NonNull ConstraintLayout fatherLayout) {
    this.rootView = rootView;
    this.adapterContent = adapterContent;
    this.adapterTitle = adapterTitle;
    this.fatherLayout = fatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item is created detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the item root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSizeBinding bind(@NonNull View rootView) {
    // Last id tried; drives the error message.
    int id;
    missingId: {
      // adapterContent is checked before adapterTitle, so with both absent the error names
      // adapterContent.
      id = R.id.adapterContent;
      TextView adapterContent = ViewBindings.findChildViewById(rootView, id);
      if (adapterContent == null) {
        break missingId;
      }

      id = R.id.adapterTitle;
      TextView adapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterTitle == null) {
        break missingId;
      }

      // No lookup here: the root view is reused as fatherLayout, so this field and getRoot()
      // return the same instance and cannot be missing.
      ConstraintLayout fatherLayout = (ConstraintLayout) rootView;

      // Both casts need a ConstraintLayout root, or ClassCastException is thrown.
      return new AdapterSizeBinding((ConstraintLayout) rootView, adapterContent, adapterTitle,
          fatherLayout);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
