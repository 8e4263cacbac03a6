/*
 * Binds the views of the act_clipping_layout resource to typed, final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each of the twenty-nine id'd views in turn, then hands them and
 * the root, cast to ConstraintLayout, to the private constructor. Each field is set once there and
 * never reassigned, so a binding stays tied to the one tree it was built from. If a required id is
 * absent, bind stops at the first one and throws rather than return a partial binding.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.view.ClippingView;
import com.selvarex.ps.view.ZoomDragView;

public final class ActClippingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which
   * satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animLayout;

  @NonNull
  public final LinearLayout autoClick;

  @NonNull
  public final ImageView autoImage;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ViewAnimator backGroundAnim;

  @NonNull
  public final LinearLayout backGroundLayout;

  @NonNull
  public final ImageView bgColorImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout clippingLayout;

  @NonNull
  public final RadioButton colorRadioBt;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RadioButton imageRadioBt;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ClippingView imageView;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final ConstraintLayout loadLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout outPutLayout;

  @NonNull
  public final LinearLayout paintLayout;

  @NonNull
  public final LinearLayout smearClick;

  @NonNull
  public final ImageView smearImage;

  @NonNull
  public final TextView smearText;

  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ZoomDragView zoomView;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must match the
   * call at the end of bind exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private ActClippingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animLayout, @NonNull LinearLayout autoClick,
      @NonNull ImageView autoImage, @NonNull TextView autoText, @NonNull ImageView backClick,
      @NonNull ViewAnimator backGroundAnim, @NonNull LinearLayout backGroundLayout,
      @NonNull ImageView bgColorImage, @NonNull ImageView bgImage,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout clippingLayout,
      @NonNull RadioButton colorRadioBt, @NonNull RecyclerView colorRecyclerView,
      @NonNull RadioButton imageRadioBt, @NonNull RecyclerView imageRecyclerView,
      @NonNull ClippingView imageView, @NonNull TextView imgSave,
      @NonNull ConstraintLayout loadLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView loadingText, @NonNull ConstraintLayout outPutLayout,
      @NonNull LinearLayout paintLayout, @NonNull LinearLayout smearClick,
      @NonNull ImageView smearImage, @NonNull TextView smearText, @NonNull SeekBar strokeBar,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ZoomDragView zoomView) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.autoClick = autoClick;
    this.autoImage = autoImage;
    this.autoText = autoText;
    this.backClick = backClick;
    this.backGroundAnim = backGroundAnim;
    this.backGroundLayout = backGroundLayout;
    this.bgColorImage = bgColorImage;
    this.bgImage = bgImage;
    this.bottomLayout = bottomLayout;
    this.clippingLayout = clippingLayout;
    this.colorRadioBt = colorRadioBt;
    this.colorRecyclerView = colorRecyclerView;
    this.imageRadioBt = imageRadioBt;
    this.imageRecyclerView = imageRecyclerView;
    this.imageView = imageView;
    this.imgSave = imgSave;
    this.loadLayout = loadLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.outPutLayout = outPutLayout;
    this.paintLayout = paintLayout;
    this.smearClick = smearClick;
    this.smearImage = smearImage;
    this.smearText = smearText;
    this.strokeBar = strokeBar;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActClippingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClippingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a given parent only supplies LayoutParams for the
    // root. Attachment is then done explicitly below, which lets the method return the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.act_clipping_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClippingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so it still holds the id that failed after a
    // break. The error path below relies on that value.
    missingId: {
      id = R.id.animLayout;
      // The generic lookup result is assigned to the declared type. If a view of an unrelated
      // class carries this id, that assignment fails with ClassCastException instead of falling
      // through to the missing-id path.
      LinearLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.autoClick;
      LinearLayout autoClick = ViewBindings.findChildViewById(rootView, id);
      if (autoClick == null) {
        break missingId;
      }

      id = R.id.autoImage;
      ImageView autoImage = ViewBindings.findChildViewById(rootView, id);
      if (autoImage == null) {
        break missingId;
      }

      id = R.id.autoText;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backGroundAnim;
      ViewAnimator backGroundAnim = ViewBindings.findChildViewById(rootView, id);
      if (backGroundAnim == null) {
        break missingId;
      }

      id = R.id.backGroundLayout;
      LinearLayout backGroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backGroundLayout == null) {
        break missingId;
      }

      id = R.id.bgColorImage;
      ImageView bgColorImage = ViewBindings.findChildViewById(rootView, id);
      if (bgColorImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clippingLayout;
      LinearLayout clippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clippingLayout == null) {
        break missingId;
      }

      id = R.id.colorRadioBt;
      RadioButton colorRadioBt = ViewBindings.findChildViewById(rootView, id);
      if (colorRadioBt == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageRadioBt;
      RadioButton imageRadioBt = ViewBindings.findChildViewById(rootView, id);
      if (imageRadioBt == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The view with id imageView is required to be a ClippingView here. A plain ImageView under
      // that id would fail the typed assignment.
      id = R.id.imageView;
      ClippingView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Resource id img_save maps to the camel-case field imgSave. Renaming the id in the layout
      // changes both this constant and the field name.
      id = R.id.img_save;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.outPutLayout;
      ConstraintLayout outPutLayout = ViewBindings.findChildViewById(rootView, id);
      if (outPutLayout == null) {
        break missingId;
      }

      id = R.id.paintLayout;
      LinearLayout paintLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintLayout == null) {
        break missingId;
      }

      id = R.id.smearClick;
      LinearLayout smearClick = ViewBindings.findChildViewById(rootView, id);
      if (smearClick == null) {
        break missingId;
      }

      id = R.id.smearImage;
      ImageView smearImage = ViewBindings.findChildViewById(rootView, id);
      if (smearImage == null) {
        break missingId;
      }

      id = R.id.smearText;
      TextView smearText = ViewBindings.findChildViewById(rootView, id);
      if (smearText == null) {
        break missingId;
      }

      id = R.id.strokeBar;
      SeekBar strokeBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeBar == null) {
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

      id = R.id.zoomView;
      ZoomDragView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // This point is reached only when all twenty-nine lookups returned non-null. That is what
      // allows every constructor parameter to be marked NonNull.
      return new ActClippingLayoutBinding((ConstraintLayout) rootView, animLayout, autoClick,
          autoImage, autoText, backClick, backGroundAnim, backGroundLayout, bgColorImage, bgImage,
          bottomLayout, clippingLayout, colorRadioBt, colorRecyclerView, imageRadioBt,
          imageRecyclerView, imageView, imgSave, loadLayout, loadingProgressBar, loadingText,
          outPutLayout, paintLayout, smearClick, smearImage, smearText, strokeBar, tabLayout,
          topLayout, zoomView);
    }
    // Example: if autoText is absent but animLayout, autoClick and autoImage were found, id holds
    // R.id.autoText. The message then names that entry in package:type/entry form, and views after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a descriptive message, not as a null
    // field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
