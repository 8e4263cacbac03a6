/*
 * Binds the views of the act_model_layout resource into one object that has a typed public field
 * per view. Callers either inflate the layout through an inflate overload or hand an already
 * inflated root to bind, and both paths end in bind. bind looks up each required child by id in a
 * fixed order and fails on the first id it cannot find. Only bind calls the private constructor,
 * so every field is non-null once an instance exists.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;
import com.selvarex.ps.view.ZoomableSurfaceView;

public final class ActModelLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as plain View.
   */
  private final ConstraintLayout rootView;

  public final ImageView backClick;

  public final ImageView backgroundImage;

  public final ZoomableSurfaceView bgImage;

  public final ConstraintLayout picTrueLayout;

  public final RecyclerView recyclerView;

  public final TextView saveClick;

  public final ConstraintLayout topLayout;

  private ActModelLayoutBinding(ConstraintLayout rootView, ImageView backClick,
      ImageView backgroundImage, ZoomableSurfaceView bgImage, ConstraintLayout picTrueLayout,
      RecyclerView recyclerView, TextView saveClick, ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.backgroundImage = backgroundImage;
    this.bgImage = bgImage;
    this.picTrueLayout = picTrueLayout;
    this.recyclerView = recyclerView;
    this.saveClick = saveClick;
    this.topLayout = topLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build the root's layout params from, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout's own root, which bind needs. The parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.act_model_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModelLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ZoomableSurfaceView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.picTrueLayout;
      ConstraintLayout picTrueLayout = ViewBindings.findChildViewById(rootView, id);
      if (picTrueLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout. Any other root type fails here with
      // a ClassCastException.
      return new ActModelLayoutBinding((ConstraintLayout) rootView, backClick, backgroundImage,
          bgImage, picTrueLayout, recyclerView, saveClick, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
