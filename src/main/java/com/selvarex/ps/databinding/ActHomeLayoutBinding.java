/*
 * Binds act_home_layout to typed fields under a RelativeLayout root: nine plain views plus one
 * included layout wrapped in a LayoutProgressBinding. The inflate overloads feed the new root into
 * bind. bind looks the views up in a fixed order, builds the nested binding along the way and
 * passes everything to the private constructor. Any missing id aborts binding with a
 * NullPointerException that names that id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selvarex.ps.R;

public final class ActHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnCollage;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCreation;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgShare;

  /**
   * Holds a nested binding rather than a View, so the included progress layout is reached through
   * a LayoutProgressBinding.
   */
  @NonNull
  public final LayoutProgressBinding llProgressBar;

  @NonNull
  public final ViewPager pagerImages;

  private ActHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnCollage, @NonNull ImageView btnSelect, @NonNull ImageView imgBack,
      @NonNull ImageView imgCreation, @NonNull ImageView imgNext, @NonNull ImageView imgRate,
      @NonNull ImageView imgShare, @NonNull LayoutProgressBinding llProgressBar,
      @NonNull ViewPager pagerImages) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCollage = btnCollage;
    this.btnSelect = btnSelect;
    this.imgBack = imgBack;
    this.imgCreation = imgCreation;
    this.imgNext = imgNext;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.llProgressBar = llProgressBar;
    this.pagerImages = pagerImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root; parent, if given,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.act_home_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids use snake_case while fields use camelCase; for example, R.id.btn_camera feeds
      // btnCamera.
      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_collage;
      ImageView btnCollage = ViewBindings.findChildViewById(rootView, id);
      if (btnCollage == null) {
        break missingId;
      }

      id = R.id.btn_select;
      ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_creation;
      ImageView imgCreation = ViewBindings.findChildViewById(rootView, id);
      if (imgCreation == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Looked up as a plain View because the typed wrapper is produced by
      // LayoutProgressBinding.bind on the next step.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The nested binding is built before pager_images is checked, so a missing pager discards it
      // and the error names pager_images. A failure raised inside LayoutProgressBinding.bind would
      // surface from this call, not from the message below.
      LayoutProgressBinding binding_llProgressBar = LayoutProgressBinding.bind(llProgressBar);

      id = R.id.pager_images;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActHomeLayoutBinding((RelativeLayout) rootView, btnCamera, btnCollage, btnSelect,
          imgBack, imgCreation, imgNext, imgRate, imgShare, binding_llProgressBar, pagerImages);
    }
    // Worked case: with img_rate absent, the first six lookups succeed and the seventh breaks out
    // with id still set to R.id.img_rate. The message therefore ends in id/img_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
