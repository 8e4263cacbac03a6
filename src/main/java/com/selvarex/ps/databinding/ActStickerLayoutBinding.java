/*
 * Inflates the act_sticker_layout resource and wraps its views in typed, final fields, so callers
 * reach each control without their own findViewById calls. Either inflate overload ends in bind.
 * bind looks up twenty-five child views by resource id in a fixed order and passes them, with the
 * root, to the private constructor, so a binding exists only once every view has been found. The
 * first lookup that fails stops the sequence, and bind reports that view's resource name in a
 * NullPointerException instead of returning a partly filled binding. No field can be reassigned
 * after construction, so each one keeps the view instance from the hierarchy that was bound.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

/**
 * Keeps the root private and exposes each bound child as a public final field. Because the
 * constructor is private, a binding can only be obtained through inflate or bind.
 */
public final class ActStickerLayoutBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout there, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addClick;

  @NonNull
  public final FrameLayout allImageLayout;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The ten ImageButton fields (black, blue, brown, cyan, green, origin, purple, red, white and
   * yellow) are only looked up here. Listeners and selection state belong to the code that holds
   * the binding.
   */
  @NonNull
  public final ImageButton blackClick;

  @NonNull
  public final ImageButton blueClick;

  @NonNull
  public final ImageButton brownClick;

  @NonNull
  public final TextView brushColorText;

  /**
   * Bound as a plain SeekBar. Its range and progress come from the layout resource or the caller,
   * not from this class.
   */
  @NonNull
  public final SeekBar brushSizeSeekBar;

  @NonNull
  public final TextView brushSizeText;

  @NonNull
  public final ImageView canClick;

  @NonNull
  public final ImageView confirmClick;

  @NonNull
  public final ImageButton cyanClick;

  @NonNull
  public final LinearLayout drawingBottomSheet;

  @NonNull
  public final ImageView eraseButton;

  @NonNull
  public final ImageButton greenClick;

  /**
   * Bound from the resource id img_save, so the field name is the camel-case form of that id
   * rather than an exact match.
   */
  @NonNull
  public final TextView imgSave;

  @NonNull
  public final ImageView moreColorsButton;

  @NonNull
  public final ImageButton originClick;

  @NonNull
  public final ImageView paintClick;

  @NonNull
  public final ImageButton purpleClick;

  @NonNull
  public final ImageButton redClick;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageButton whiteClick;

  @NonNull
  public final ImageButton yellowClick;

  /**
   * Only stores references and does no null checks. bind calls it after every lookup has
   * succeeded, and private access keeps other callers from passing nulls.
   */
  private ActStickerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addClick,
      @NonNull FrameLayout allImageLayout, @NonNull ImageView backClick,
      @NonNull ImageView backgroundImage, @NonNull ImageButton blackClick,
      @NonNull ImageButton blueClick, @NonNull ImageButton brownClick,
      @NonNull TextView brushColorText, @NonNull SeekBar brushSizeSeekBar,
      @NonNull TextView brushSizeText, @NonNull ImageView canClick, @NonNull ImageView confirmClick,
      @NonNull ImageButton cyanClick, @NonNull LinearLayout drawingBottomSheet,
      @NonNull ImageView eraseButton, @NonNull ImageButton greenClick, @NonNull TextView imgSave,
      @NonNull ImageView moreColorsButton, @NonNull ImageButton originClick,
      @NonNull ImageView paintClick, @NonNull ImageButton purpleClick,
      @NonNull ImageButton redClick, @NonNull ConstraintLayout topLayout,
      @NonNull ImageButton whiteClick, @NonNull ImageButton yellowClick) {
    this.rootView = rootView;
    this.addClick = addClick;
    this.allImageLayout = allImageLayout;
    this.backClick = backClick;
    this.backgroundImage = backgroundImage;
    this.blackClick = blackClick;
    this.blueClick = blueClick;
    this.brownClick = brownClick;
    this.brushColorText = brushColorText;
    this.brushSizeSeekBar = brushSizeSeekBar;
    this.brushSizeText = brushSizeText;
    this.canClick = canClick;
    this.confirmClick = confirmClick;
    this.cyanClick = cyanClick;
    this.drawingBottomSheet = drawingBottomSheet;
    this.eraseButton = eraseButton;
    this.greenClick = greenClick;
    this.imgSave = imgSave;
    this.moreColorsButton = moreColorsButton;
    this.originClick = originClick;
    this.paintClick = paintClick;
    this.purpleClick = purpleClick;
    this.redClick = redClick;
    this.topLayout = topLayout;
    this.whiteClick = whiteClick;
    this.yellowClick = yellowClick;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when the view will live inside an existing ViewGroup.
   */
  @NonNull
  public static ActStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind must search. The parent still supplies layout parameters, and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.act_sticker_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // Before each lookup, id is overwritten with the id about to be searched. When control leaves
    // the block early, id therefore names the view that was not found.
    missingId: {
      id = R.id.addClick;
      // findChildViewById searches the root's descendants, so the root's own id never satisfies a
      // lookup. A view found with the right id but the wrong type fails at this assignment with
      // ClassCastException, not through the missing-view path.
      ImageView addClick = ViewBindings.findChildViewById(rootView, id);
      if (addClick == null) {
        break missingId;
      }

      id = R.id.allImageLayout;
      FrameLayout allImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (allImageLayout == null) {
        break missingId;
      }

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

      id = R.id.blackClick;
      ImageButton blackClick = ViewBindings.findChildViewById(rootView, id);
      if (blackClick == null) {
        break missingId;
      }

      id = R.id.blueClick;
      ImageButton blueClick = ViewBindings.findChildViewById(rootView, id);
      if (blueClick == null) {
        break missingId;
      }

      id = R.id.brownClick;
      ImageButton brownClick = ViewBindings.findChildViewById(rootView, id);
      if (brownClick == null) {
        break missingId;
      }

      id = R.id.brushColorText;
      TextView brushColorText = ViewBindings.findChildViewById(rootView, id);
      if (brushColorText == null) {
        break missingId;
      }

      id = R.id.brushSizeSeekBar;
      SeekBar brushSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.brushSizeText;
      TextView brushSizeText = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeText == null) {
        break missingId;
      }

      id = R.id.canClick;
      ImageView canClick = ViewBindings.findChildViewById(rootView, id);
      if (canClick == null) {
        break missingId;
      }

      id = R.id.confirmClick;
      ImageView confirmClick = ViewBindings.findChildViewById(rootView, id);
      if (confirmClick == null) {
        break missingId;
      }

      id = R.id.cyanClick;
      ImageButton cyanClick = ViewBindings.findChildViewById(rootView, id);
      if (cyanClick == null) {
        break missingId;
      }

      id = R.id.drawingBottomSheet;
      LinearLayout drawingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (drawingBottomSheet == null) {
        break missingId;
      }

      id = R.id.eraseButton;
      ImageView eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.greenClick;
      ImageButton greenClick = ViewBindings.findChildViewById(rootView, id);
      if (greenClick == null) {
        break missingId;
      }

      id = R.id.img_save;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.moreColorsButton;
      ImageView moreColorsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreColorsButton == null) {
        break missingId;
      }

      id = R.id.originClick;
      ImageButton originClick = ViewBindings.findChildViewById(rootView, id);
      if (originClick == null) {
        break missingId;
      }

      id = R.id.paintClick;
      ImageView paintClick = ViewBindings.findChildViewById(rootView, id);
      if (paintClick == null) {
        break missingId;
      }

      id = R.id.purpleClick;
      ImageButton purpleClick = ViewBindings.findChildViewById(rootView, id);
      if (purpleClick == null) {
        break missingId;
      }

      id = R.id.redClick;
      ImageButton redClick = ViewBindings.findChildViewById(rootView, id);
      if (redClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.whiteClick;
      ImageButton whiteClick = ViewBindings.findChildViewById(rootView, id);
      if (whiteClick == null) {
        break missingId;
      }

      id = R.id.yellowClick;
      ImageButton yellowClick = ViewBindings.findChildViewById(rootView, id);
      if (yellowClick == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
      // fails here with ClassCastException even though every child was found.
      return new ActStickerLayoutBinding((ConstraintLayout) rootView, addClick, allImageLayout,
          backClick, backgroundImage, blackClick, blueClick, brownClick, brushColorText,
          brushSizeSeekBar, brushSizeText, canClick, confirmClick, cyanClick, drawingBottomSheet,
          eraseButton, greenClick, imgSave, moreColorsButton, originClick, paintClick,
          purpleClick, redClick, topLayout, whiteClick, yellowClick);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full resource
    // name, so a missing brushSizeSeekBar gives a message ending in id/brushSizeSeekBar. If
    // several views are missing, only the one looked up first is reported, for example addClick
    // rather than topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
