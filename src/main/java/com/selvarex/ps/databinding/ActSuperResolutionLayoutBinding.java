/*
 * Inflates act_super_resolution_layout and binds its seven named children, among them a CheckBox,
 * two LinearLayouts and a TextView, to public final fields under a ConstraintLayout root. Both
 * inflate overloads delegate to bind, which looks up each child by id. bind either builds the full
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActSuperResolutionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final CheckBox startCheck;

  @NonNull
  public final LinearLayout startClick;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActSuperResolutionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView imageView, @NonNull TextView saveClick, @NonNull CheckBox startCheck,
      @NonNull LinearLayout startClick, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.saveClick = saveClick;
    this.startCheck = startCheck;
    this.startClick = startClick;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSuperResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSuperResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View equal to the layout root, which
    // bind requires. A parent passed with attachToParent false still lends its layout parameters,
    // while true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.act_super_resolution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSuperResolutionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // Lookups run from backClick through topLayout, and that order decides which id appears in the
    // error when more than one view is absent.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.startCheck;
      CheckBox startCheck = ViewBindings.findChildViewById(rootView, id);
      if (startCheck == null) {
        break missingId;
      }

      id = R.id.startClick;
      LinearLayout startClick = ViewBindings.findChildViewById(rootView, id);
      if (startClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching the type that
      // getRoot returns.
      return new ActSuperResolutionLayoutBinding((ConstraintLayout) rootView, backClick,
          bottomLayout, imageView, saveClick, startCheck, startClick, topLayout);
    }
    // id still holds the failed lookup's id. getResourceName turns it into a full name, for
    // example one ending in id/startCheck, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
