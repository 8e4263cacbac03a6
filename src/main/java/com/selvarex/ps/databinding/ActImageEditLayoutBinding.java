/*
 * Wraps the act_image_edit_layout view tree in one object whose public final fields give typed
 * access to thirty-eight views beneath a ConstraintLayout root. Callers either let inflate build
 * the tree or pass an existing tree to bind, and both routes end in bind. bind looks each id up
 * once, in a fixed order, and only then calls the private constructor, so a returned object never
 * holds a null field. A missing view stops the lookups at the first gap and surfaces as a
 * NullPointerException naming that id. The fields only reference views that stay in the root's
 * tree; nothing here changes them.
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

public final class ActImageEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before building the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView borderBack;

  @NonNull
  public final ImageView borderBlur;

  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancelClick;

  @NonNull
  public final ImageView confirmClick;

  @NonNull
  public final TextView filterCancel;

  @NonNull
  public final TextView filterConfirm;

  @NonNull
  public final RecyclerView filterNames;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgReset;

  /**
   * Held as a TextView, not an ImageView, because bind looks up img_save with that type; code
   * using this field must treat it as a TextView.
   */
  @NonNull
  public final TextView imgSave;

  @NonNull
  public final LinearLayout layerLayout;

  @NonNull
  public final RecyclerView listAdjust;

  @NonNull
  public final RecyclerView listBorder;

  @NonNull
  public final RecyclerView listFilterstype;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBorder;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHsl;

  @NonNull
  public final LinearLayout llLayers;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView overlayLight;

  @NonNull
  public final ImageView overlayTexture;

  @NonNull
  public final ImageView overlayWeather;

  @NonNull
  public final SeekBar seekbarAdjust1;

  @NonNull
  public final SeekBar seekbarBorder;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarHue;

  @NonNull
  public final SeekBar seekbarSaturation;

  /**
   * A ConstraintLayout found by id beneath the root; it is a separate view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ActImageEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull ImageView borderBack, @NonNull ImageView borderBlur, @NonNull LinearLayout borderLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cancelClick, @NonNull ImageView confirmClick,
      @NonNull TextView filterCancel, @NonNull TextView filterConfirm, @NonNull RecyclerView filterNames,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout imageFrame, @NonNull ImageView imgMain,
      @NonNull ImageView imgReset, @NonNull TextView imgSave, @NonNull LinearLayout layerLayout,
      @NonNull RecyclerView listAdjust, @NonNull RecyclerView listBorder, @NonNull RecyclerView listFilterstype,
      @NonNull RecyclerView listOptions, @NonNull LinearLayout llAdjust, @NonNull LinearLayout llBorder,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHsl, @NonNull LinearLayout llLayers,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSticker, @NonNull LinearLayout llText,
      @NonNull LinearLayout optionsLayout, @NonNull ImageView overlayLight, @NonNull ImageView overlayTexture,
      @NonNull ImageView overlayWeather, @NonNull SeekBar seekbarAdjust1, @NonNull SeekBar seekbarBorder,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarHue, @NonNull SeekBar seekbarSaturation,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.borderBack = borderBack;
    this.borderBlur = borderBlur;
    this.borderLayout = borderLayout;
    this.bottomLayout = bottomLayout;
    this.cancelClick = cancelClick;
    this.confirmClick = confirmClick;
    this.filterCancel = filterCancel;
    this.filterConfirm = filterConfirm;
    this.filterNames = filterNames;
    this.frameLayout = frameLayout;
    this.imageFrame = imageFrame;
    this.imgMain = imgMain;
    this.imgReset = imgReset;
    this.imgSave = imgSave;
    this.layerLayout = layerLayout;
    this.listAdjust = listAdjust;
    this.listBorder = listBorder;
    this.listFilterstype = listFilterstype;
    this.listOptions = listOptions;
    this.llAdjust = llAdjust;
    this.llBorder = llBorder;
    this.llFilter = llFilter;
    this.llHsl = llHsl;
    this.llLayers = llLayers;
    this.llRoot = llRoot;
    this.llSticker = llSticker;
    this.llText = llText;
    this.optionsLayout = optionsLayout;
    this.overlayLight = overlayLight;
    this.overlayTexture = overlayTexture;
    this.overlayWeather = overlayWeather;
    this.seekbarAdjust1 = seekbarAdjust1;
    this.seekbarBorder = seekbarBorder;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarHue = seekbarHue;
    this.seekbarSaturation = seekbarSaturation;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same root that bind received, so every field view is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params can be resolved
   * against it; attach is always false there, because inflating with true would return the parent
   * instead of the layout root, and bind would then search the wrong tree.
   */
  @NonNull
  public static ActImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_image_edit_layout, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent
    // or this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree; rootView must be a ConstraintLayout that contains
   * every id below, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActImageEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id it is about to look up, then breaks out of this labeled block on
    // null; the break skips the constructor and lands on the exception code with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.backClick;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; its generic result is cast to ImageView at this assignment, so a view with this id
      // but another class throws ClassCastException instead of breaking.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent id is reported: if border_back
      // and img_main were both missing, the message would name border_back and img_main would
      // never be searched.
      id = R.id.border_back;
      ImageView borderBack = ViewBindings.findChildViewById(rootView, id);
      if (borderBack == null) {
        break missingId;
      }

      id = R.id.border_blur;
      ImageView borderBlur = ViewBindings.findChildViewById(rootView, id);
      if (borderBlur == null) {
        break missingId;
      }

      id = R.id.border_layout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelClick;
      ImageView cancelClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelClick == null) {
        break missingId;
      }

      id = R.id.confirmClick;
      ImageView confirmClick = ViewBindings.findChildViewById(rootView, id);
      if (confirmClick == null) {
        break missingId;
      }

      id = R.id.filter_cancel;
      TextView filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = R.id.filter_confirm;
      TextView filterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirm == null) {
        break missingId;
      }

      id = R.id.filter_names;
      RecyclerView filterNames = ViewBindings.findChildViewById(rootView, id);
      if (filterNames == null) {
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

      id = R.id.layer_layout;
      LinearLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      id = R.id.list_adjust;
      RecyclerView listAdjust = ViewBindings.findChildViewById(rootView, id);
      if (listAdjust == null) {
        break missingId;
      }

      id = R.id.list_border;
      RecyclerView listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.list_filterstype;
      RecyclerView listFilterstype = ViewBindings.findChildViewById(rootView, id);
      if (listFilterstype == null) {
        break missingId;
      }

      id = R.id.list_options;
      RecyclerView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_border;
      LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_hsl;
      LinearLayout llHsl = ViewBindings.findChildViewById(rootView, id);
      if (llHsl == null) {
        break missingId;
      }

      id = R.id.ll_layers;
      LinearLayout llLayers = ViewBindings.findChildViewById(rootView, id);
      if (llLayers == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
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

      id = R.id.seekbar_adjust1;
      SeekBar seekbarAdjust1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAdjust1 == null) {
        break missingId;
      }

      id = R.id.seekbar_border;
      SeekBar seekbarBorder = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBorder == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_hue;
      SeekBar seekbarHue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHue == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; reaching the return below means all thirty-eight lookups found a
      // view.
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree with a different root class
      // throws ClassCastException here, after every lookup has already passed.
      return new ActImageEditLayoutBinding((ConstraintLayout) rootView, backClick, borderBack,
          borderBlur, borderLayout, bottomLayout, cancelClick, confirmClick, filterCancel,
          filterConfirm, filterNames, frameLayout, imageFrame, imgMain, imgReset, imgSave,
          layerLayout, listAdjust, listBorder, listFilterstype, listOptions, llAdjust, llBorder,
          llFilter, llHsl, llLayers, llRoot, llSticker, llText, optionsLayout, overlayLight,
          overlayTexture, overlayWeather, seekbarAdjust1, seekbarBorder, seekbarBrightness,
          seekbarHue, seekbarSaturation, topLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // string, for example com.selvarex.ps:id/border_back, so the message names the layout id
    // rather than a bare integer. If the id cannot be resolved, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result: callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
