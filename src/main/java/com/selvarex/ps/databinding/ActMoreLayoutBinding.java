/*
 * Wraps act_more_layout in an object that holds its back image, horizontal scroller, list, tab bar
 * and top container as typed fields. Inflating through either inflate overload and binding an
 * existing root both lead into bind. bind resolves the five children in a fixed order and throws
 * on the first one that is absent. Only bind calls the private constructor, so no field of a
 * returned object is null.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selvarex.ps.R;

public final class ActMoreLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backClick;

  public final HorizontalScrollView horizontalLayout;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final ConstraintLayout topLayout;

  private ActMoreLayoutBinding(ConstraintLayout rootView, ImageView backClick,
      HorizontalScrollView horizontalLayout, RecyclerView recyclerView, TabLayout tabLayout,
      ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.horizontalLayout = horizontalLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the container shape the root's layout params,
    // while the returned view stays the layout root itself.
    View root = inflater.inflate(R.layout.act_more_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMoreLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // Checks run in field order. For example, if both tabLayout and topLayout are absent, id stops
    // at R.id.tabLayout and only that name reaches the exception.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.horizontalLayout;
      HorizontalScrollView horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActMoreLayoutBinding((ConstraintLayout) rootView, backClick, horizontalLayout,
          recyclerView, tabLayout, topLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
