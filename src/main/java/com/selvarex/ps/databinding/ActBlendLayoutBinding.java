/*
 * Gives typed access to the thirty-one views of the act_blend_layout resource besides its
 * ConstraintLayout root, so screen code can reach them as fields instead of looking them up. Each
 * inflate method builds the tree and hands it to bind, which can also take a tree inflated
 * elsewhere. bind resolves the ids one by one under the root, in the same order as the fields, and
 * builds the holder only when all of them are found. If any is absent, it throws instead of
 * returning a partly filled holder, so every public field of an instance is non-null.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActBlendLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a ConstraintLayout after the cast there; getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView blendImage;

  @NonNull
  public final TextView blendText;

  @NonNull
  public final ImageView effectBack;

  @NonNull
  public final ImageView effectGallery;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgReset;

  /**
   * Bound as a TextView, so the img_save element in the layout must be a TextView or a subclass of
   * it; the name alone does not decide the type.
   */
  @NonNull
  public final TextView imgSave;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final RecyclerView listBlend;

  @NonNull
  public final RecyclerView listBlendType;

  @NonNull
  public final LinearLayout llBlend;

  @NonNull
  public final LinearLayout llBlendType;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llEffectType;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTexture;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ImageView overlayLight;

  @NonNull
  public final ImageView overlayTexture;

  @NonNull
  public final ImageView overlayWeather;

  @NonNull
  public final SeekBar seekbarBlend;

  @NonNull
  public final ImageView textureImage;

  @NonNull
  public final TextView textureText;

  /**
   * A view distinct from rootView, found by its own id during bind.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final TextView weatherText;

  /**
   * Takes the root plus one argument per field in declaration order, and bind passes them in that
   * same order. Adding or removing a view means changing the fields, this parameter list, the
   * assignments and the call in bind together.
   */
  private ActBlendLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull ImageView blendImage, @NonNull TextView blendText, @NonNull ImageView effectBack,
      @NonNull ImageView effectGallery, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout imageFrame, @NonNull ImageView imgMain, @NonNull ImageView imgReset,
      @NonNull TextView imgSave, @NonNull ImageView lightImage, @NonNull TextView lightText,
      @NonNull RecyclerView listBlend, @NonNull RecyclerView listBlendType,
      @NonNull LinearLayout llBlend, @NonNull LinearLayout llBlendType,
      @NonNull LinearLayout llEffect, @NonNull LinearLayout llEffectType,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTexture,
      @NonNull LinearLayout llWeather, @NonNull ImageView overlayLight,
      @NonNull ImageView overlayTexture, @NonNull ImageView overlayWeather,
      @NonNull SeekBar seekbarBlend, @NonNull ImageView textureImage, @NonNull TextView textureText,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView weatherImage,
      @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.blendImage = blendImage;
    this.blendText = blendText;
    this.effectBack = effectBack;
    this.effectGallery = effectGallery;
    this.frameLayout = frameLayout;
    this.imageFrame = imageFrame;
    this.imgMain = imgMain;
    this.imgReset = imgReset;
    this.imgSave = imgSave;
    this.lightImage = lightImage;
    this.lightText = lightText;
    this.listBlend = listBlend;
    this.listBlendType = listBlendType;
    this.llBlend = llBlend;
    this.llBlendType = llBlendType;
    this.llEffect = llEffect;
    this.llEffectType = llEffectType;
    this.llLight = llLight;
    this.llRoot = llRoot;
    this.llTexture = llTexture;
    this.llWeather = llWeather;
    this.overlayLight = overlayLight;
    this.overlayTexture = overlayTexture;
    this.overlayWeather = overlayWeather;
    this.seekbarBlend = seekbarBlend;
    this.textureImage = textureImage;
    this.textureText = textureText;
    this.topLayout = topLayout;
    this.weatherImage = weatherImage;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBlendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so a
    // caller that adds the root somewhere later supplies them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBlendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape layout params, since attachment is always false here and is
    // done by hand below. When attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_blend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking any required id fails as soon as it is
    // inflated, not when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActBlendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is set before each search rather than after it, so whichever check breaks out leaves id
      // pointing at the view that was not found.
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.blendImage;
      ImageView blendImage = ViewBindings.findChildViewById(rootView, id);
      if (blendImage == null) {
        break missingId;
      }

      id = R.id.blendText;
      TextView blendText = ViewBindings.findChildViewById(rootView, id);
      if (blendText == null) {
        break missingId;
      }

      // Some ids use underscores, such as effect_back, while their fields are camelCase, such as
      // effectBack. A lookup and its field are paired only by their position in this method.
      id = R.id.effect_back;
      ImageView effectBack = ViewBindings.findChildViewById(rootView, id);
      if (effectBack == null) {
        break missingId;
      }

      id = R.id.effect_gallery;
      ImageView effectGallery = ViewBindings.findChildViewById(rootView, id);
      if (effectGallery == null) {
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

      id = R.id.img_save;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.lightImage;
      ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.lightText;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.list_blend;
      RecyclerView listBlend = ViewBindings.findChildViewById(rootView, id);
      if (listBlend == null) {
        break missingId;
      }

      id = R.id.list_blend_type;
      RecyclerView listBlendType = ViewBindings.findChildViewById(rootView, id);
      if (listBlendType == null) {
        break missingId;
      }

      id = R.id.ll_blend;
      LinearLayout llBlend = ViewBindings.findChildViewById(rootView, id);
      if (llBlend == null) {
        break missingId;
      }

      id = R.id.ll_blend_type;
      LinearLayout llBlendType = ViewBindings.findChildViewById(rootView, id);
      if (llBlendType == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_effect_type;
      LinearLayout llEffectType = ViewBindings.findChildViewById(rootView, id);
      if (llEffectType == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_texture;
      LinearLayout llTexture = ViewBindings.findChildViewById(rootView, id);
      if (llTexture == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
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

      id = R.id.seekbar_blend;
      // findChildViewById is generic, so the type check happens at this assignment. An element of
      // another class under seekbar_blend throws ClassCastException here instead of leaving the
      // block.
      SeekBar seekbarBlend = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlend == null) {
        break missingId;
      }

      id = R.id.textureImage;
      ImageView textureImage = ViewBindings.findChildViewById(rootView, id);
      if (textureImage == null) {
        break missingId;
      }

      id = R.id.textureText;
      TextView textureText = ViewBindings.findChildViewById(rootView, id);
      if (textureText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.weatherImage;
      ImageView weatherImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The root cast can still throw
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActBlendLayoutBinding((ConstraintLayout) rootView, backClick, blendImage,
          blendText, effectBack, effectGallery, frameLayout, imageFrame, imgMain, imgReset, imgSave,
          lightImage, lightText, listBlend, listBlendType, llBlend, llBlendType, llEffect,
          llEffectType, llLight, llRoot, llTexture, llWeather, overlayLight, overlayTexture,
          overlayWeather, seekbarBlend, textureImage, textureText, topLayout, weatherImage,
          weatherText);
    }
    // Example: if ll_root and ll_texture are both absent, the block is left at the ll_root check,
    // so id is R.id.ll_root. getResourceName then returns a name of the form package:id/ll_root
    // for the message, and ll_texture is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what keeps every field non-null, matching the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
