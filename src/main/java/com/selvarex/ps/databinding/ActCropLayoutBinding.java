/*
 * Inflates or wraps the act_crop_layout view tree and holds final references to twenty-two of its
 * views under a ConstraintLayout root. These include the library CropImageView, a RecyclerView,
 * radio buttons and several nested layouts. inflate builds the tree detached and then calls bind.
 * bind resolves each id in turn and stops at the first that is absent, throwing with that id's
 * resource name. A successful bind passes every view to the private constructor, after which the
 * fields never change.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.selvarex.ps.R;

public final class ActCropLayoutBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to ConstraintLayout by the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView cropCancel;

  public final ImageView cropConfirm;

  /**
   * Typed as the simplecropview CropImageView, so callers reach its own methods without casting.
   */
  public final CropImageView cropImageView;

  public final LinearLayout cropLayout;

  public final LinearLayout cropRotateLeft;

  public final LinearLayout cropRotateRight;

  public final LinearLayout flipHorizontal;

  public final LinearLayout flipVertical;

  public final FrameLayout frameLayout;

  public final RelativeLayout imageFrame;

  public final ImageView imgMain;

  public final ImageView imgReset;

  public final RecyclerView listResize;

  public final LinearLayout llCrop;

  public final LinearLayout llRoot;

  public final LinearLayout llRotate;

  public final ImageView overlayLight;

  public final ImageView overlayTexture;

  public final ImageView overlayWeather;

  public final TextView titleText;

  public final RadioButton txtResize;

  public final RadioButton txtRotate;

  /**
   * Twenty-three parameters in the same order bind passes them; adding or removing a view means
   * changing the field, this signature and the return in bind together.
   */
  private ActCropLayoutBinding(ConstraintLayout rootView, ImageView cropCancel,
      ImageView cropConfirm, CropImageView cropImageView, LinearLayout cropLayout,
      LinearLayout cropRotateLeft, LinearLayout cropRotateRight, LinearLayout flipHorizontal,
      LinearLayout flipVertical, FrameLayout frameLayout, RelativeLayout imageFrame,
      ImageView imgMain, ImageView imgReset, RecyclerView listResize, LinearLayout llCrop,
      LinearLayout llRoot, LinearLayout llRotate, ImageView overlayLight, ImageView overlayTexture,
      ImageView overlayWeather, TextView titleText, RadioButton txtResize, RadioButton txtRotate) {
    this.rootView = rootView;
    this.cropCancel = cropCancel;
    this.cropConfirm = cropConfirm;
    this.cropImageView = cropImageView;
    this.cropLayout = cropLayout;
    this.cropRotateLeft = cropRotateLeft;
    this.cropRotateRight = cropRotateRight;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.frameLayout = frameLayout;
    this.imageFrame = imageFrame;
    this.imgMain = imgMain;
    this.imgReset = imgReset;
    this.listResize = listResize;
    this.llCrop = llCrop;
    this.llRoot = llRoot;
    this.llRotate = llRotate;
    this.overlayLight = overlayLight;
    this.overlayTexture = overlayTexture;
    this.overlayWeather = overlayWeather;
    this.titleText = titleText;
    this.txtResize = txtResize;
    this.txtRotate = txtRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; it may or may not have a parent, depending on how
    // inflate was called.
    return rootView;
  }

  @NonNull
  public static ActCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching, when asked for, happens only
    // in the addView call below.
    View root = inflater.inflate(R.layout.act_crop_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCropLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, so the constructor only ever
    // sees non-null views.
    missingId: {
      id = R.id.crop_cancel;
      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found.
      ImageView cropCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropCancel == null) {
        break missingId;
      }

      id = R.id.crop_confirm;
      ImageView cropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cropConfirm == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // A view with this id whose class is not CropImageView fails the cast here rather than being
      // treated as missing.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cropLayout;
      LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.crop_rotate_left;
      LinearLayout cropRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (cropRotateLeft == null) {
        break missingId;
      }

      id = R.id.crop_rotate_right;
      LinearLayout cropRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (cropRotateRight == null) {
        break missingId;
      }

      id = R.id.flip_horizontal;
      LinearLayout flipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontal == null) {
        break missingId;
      }

      id = R.id.flip_vertical;
      LinearLayout flipVertical = ViewBindings.findChildViewById(rootView, id);
      if (flipVertical == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_frame;
      RelativeLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.list_resize;
      // Checked like the others; a missing RecyclerView aborts the bind before any later id is
      // tried.
      RecyclerView listResize = ViewBindings.findChildViewById(rootView, id);
      if (listResize == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.overlay_light;
      ImageView overlayLight = ViewBindings.findChildViewById(rootView, id);
      if (overlayLight == null) {
        break missingId;
      }

      id = R.id.overlay_texture;
      ImageView overlayTexture = ViewBindings.findChildViewById(rootView, id);
      if (overlayTexture == null) {
        break missingId;
      }

      id = R.id.overlay_weather;
      ImageView overlayWeather = ViewBindings.findChildViewById(rootView, id);
      if (overlayWeather == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The two radio buttons are the last lookups, so a missing one is reported only if all
      // earlier ids resolved.
      id = R.id.txt_resize;
      RadioButton txtResize = ViewBindings.findChildViewById(rootView, id);
      if (txtResize == null) {
        break missingId;
      }

      id = R.id.txt_rotate;
      RadioButton txtRotate = ViewBindings.findChildViewById(rootView, id);
      if (txtRotate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even after
      // every child was found.
      return new ActCropLayoutBinding((ConstraintLayout) rootView, cropCancel, cropConfirm,
          cropImageView, cropLayout, cropRotateLeft, cropRotateRight, flipHorizontal, flipVertical,
          frameLayout, imageFrame, imgMain, imgReset, listResize, llCrop, llRoot, llRotate,
          overlayLight, overlayTexture, overlayWeather, titleText, txtResize, txtRotate);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.selvarex.ps:id/txt_rotate when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
