/*
 * Binds act_identification_layout to sixteen typed child views under a LinearLayout root, among
 * them a TabLayout, a RecyclerView, a CheckBox and seven ConstraintLayouts. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the children by id in a fixed sequence
 * and hands them to the private constructor, and the holder keeps nothing beyond these final
 * references. If any child is absent, bind stops at that id and throws a NullPointerException
 * naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selvarex.ps.R;

public final class ActIdentificationLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, narrowing the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout blueClick;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView exportClick;

  @NonNull
  public final ConstraintLayout grayClick;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout redClick;

  @NonNull
  public final LinearLayout segmentClick;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final CheckBox startCheck;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout whiteClick;

  @NonNull
  public final ConstraintLayout yellowClick;

  /**
   * Private, so an instance exists only after bind has received non-null views from all sixteen
   * lookups.
   */
  private ActIdentificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout blueClick,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView exportClick,
      @NonNull ConstraintLayout grayClick, @NonNull LinearLayout imgLayout,
      @NonNull ImageView imgView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout redClick, @NonNull LinearLayout segmentClick,
      @NonNull LinearLayout sizeLayout, @NonNull CheckBox startCheck, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout whiteClick,
      @NonNull ConstraintLayout yellowClick) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.blueClick = blueClick;
    this.constraintLayout = constraintLayout;
    this.exportClick = exportClick;
    this.grayClick = grayClick;
    this.imgLayout = imgLayout;
    this.imgView = imgView;
    this.recyclerView = recyclerView;
    this.redClick = redClick;
    this.segmentClick = segmentClick;
    this.sizeLayout = sizeLayout;
    this.startCheck = startCheck;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.whiteClick = whiteClick;
    this.yellowClick = yellowClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root. The parent, when non-null,
    // still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_identification_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIdentificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The sequence follows the alphabetical order of the id names, and it decides which id is
      // reported. If both redClick and whiteClick were absent, the block breaks at redClick, the
      // ninth lookup, and whiteClick is never checked.
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.blueClick;
      // findChildViewById is generic in its return type, so the declared type of the variable
      // picks the cast. If the view under this id has another class, ClassCastException is thrown
      // instead of the missing-view error.
      ConstraintLayout blueClick = ViewBindings.findChildViewById(rootView, id);
      if (blueClick == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.exportClick;
      TextView exportClick = ViewBindings.findChildViewById(rootView, id);
      if (exportClick == null) {
        break missingId;
      }

      id = R.id.grayClick;
      ConstraintLayout grayClick = ViewBindings.findChildViewById(rootView, id);
      if (grayClick == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redClick;
      ConstraintLayout redClick = ViewBindings.findChildViewById(rootView, id);
      if (redClick == null) {
        break missingId;
      }

      id = R.id.segmentClick;
      LinearLayout segmentClick = ViewBindings.findChildViewById(rootView, id);
      if (segmentClick == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.startCheck;
      CheckBox startCheck = ViewBindings.findChildViewById(rootView, id);
      if (startCheck == null) {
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

      id = R.id.whiteClick;
      ConstraintLayout whiteClick = ViewBindings.findChildViewById(rootView, id);
      if (whiteClick == null) {
        break missingId;
      }

      id = R.id.yellowClick;
      ConstraintLayout yellowClick = ViewBindings.findChildViewById(rootView, id);
      if (yellowClick == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two same-typed views, such as two ConstraintLayouts, would still compile but bind
      // them to the wrong fields.
      return new ActIdentificationLayoutBinding((LinearLayout) rootView, backClick, blueClick,
          constraintLayout, exportClick, grayClick, imgLayout, imgView, recyclerView, redClick,
          segmentClick, sizeLayout, startCheck, tabLayout, topLayout, whiteClick, yellowClick);
    }
    // Reached only via break, with id holding the failed lookup. getResourceName yields
    // package:type/entry, so a missing startCheck gives a message ending in id/startCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
