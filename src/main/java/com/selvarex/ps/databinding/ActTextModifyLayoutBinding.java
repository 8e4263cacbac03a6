/*
 * Wraps the views of the act_text_modify_layout resource in one object with a typed, final field
 * for each required child ID, so callers reach each view without their own lookups and casts. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up 24 IDs in a fixed
 * order, stops at the first one that is absent, and throws with that ID's resource name. When all
 * are present it hands them to the private constructor. The object holds no other state, and
 * getRoot returns the ConstraintLayout root that bind received.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.drawboard.view.DrawBoardView;
import com.selvarex.ps.R;

/**
 * Instances come only from bind, since the constructor is private, and getRoot satisfies the
 * ViewBinding contract for code that handles any binding.
 */
public final class ActTextModifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView backImgClick;

  @NonNull
  public final ImageView barrelClick;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView brushClick;

  /**
   * Typed as DrawBoardView from the imported library, so the view under this ID in the layout must
   * be of that class or a subclass, or bind throws a ClassCastException when it takes the lookup
   * result.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final ImageView eraseConfirmCancel;

  @NonNull
  public final ImageView eraseConfirmClick;

  @NonNull
  public final LinearLayout eraseModeClick;

  @NonNull
  public final ImageView eraseModeImage;

  @NonNull
  public final TextView eraseModeText;

  @NonNull
  public final LinearLayout erasePanelLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final LinearLayout modeSelectorLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView recoverImgClick;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout stickerFrame;

  @NonNull
  public final LinearLayout textModeClick;

  @NonNull
  public final ImageView textModeImage;

  @NonNull
  public final TextView textModeText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so every instance is built by bind after all lookups succeed; each parameter is
   * stored once in the matching field, so none of the fields is null afterwards.
   */
  private ActTextModifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ImageView backImgClick, @NonNull ImageView barrelClick,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView brushClick,
      @NonNull DrawBoardView drawBoardView, @NonNull ImageView eraseConfirmCancel,
      @NonNull ImageView eraseConfirmClick, @NonNull LinearLayout eraseModeClick,
      @NonNull ImageView eraseModeImage, @NonNull TextView eraseModeText,
      @NonNull LinearLayout erasePanelLayout, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageView, @NonNull TextView imgSave,
      @NonNull LinearLayout modeSelectorLayout, @NonNull TextView numberText,
      @NonNull ImageView recoverImgClick, @NonNull SeekBar seekBar,
      @NonNull FrameLayout stickerFrame, @NonNull LinearLayout textModeClick,
      @NonNull ImageView textModeImage, @NonNull TextView textModeText,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.backImgClick = backImgClick;
    this.barrelClick = barrelClick;
    this.bottomLayout = bottomLayout;
    this.brushClick = brushClick;
    this.drawBoardView = drawBoardView;
    this.eraseConfirmCancel = eraseConfirmCancel;
    this.eraseConfirmClick = eraseConfirmClick;
    this.eraseModeClick = eraseModeClick;
    this.eraseModeImage = eraseModeImage;
    this.eraseModeText = eraseModeText;
    this.erasePanelLayout = erasePanelLayout;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.imgSave = imgSave;
    this.modeSelectorLayout = modeSelectorLayout;
    this.numberText = numberText;
    this.recoverImgClick = recoverImgClick;
    this.seekBar = seekBar;
    this.stickerFrame = stickerFrame;
    this.textModeClick = textModeClick;
    this.textModeImage = textModeImage;
    this.textModeText = textModeText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the result is detached, and the root's layout_ attributes from the XML get
   * no parent type to build layout params from.
   */
  @NonNull
  public static ActTextModifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTextModifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and leaves attaching to the flag below; passing
    // parent anyway lets the inflater create the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.act_text_modify_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; with a parent, the root is added before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if an ID is missing and bind throws, the root stays
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end fails, but only after every lookup
   * has passed.
   */
  @NonNull
  public static ActTextModifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block is left early by break only when a lookup returns null; reaching its end means all
    // 24 views were found and the method returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.backClick;
      // The generic result is cast to the local's type, so a view with this ID but another class
      // throws ClassCastException instead of breaking out.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backImgClick;
      ImageView backImgClick = ViewBindings.findChildViewById(rootView, id);
      if (backImgClick == null) {
        // Example: backClick is found but backImgClick is not, so id still holds R.id.backImgClick
        // when the break runs; the message below names backImgClick, and the IDs after it are
        // never checked.
        break missingId;
      }

      id = R.id.barrelClick;
      ImageView barrelClick = ViewBindings.findChildViewById(rootView, id);
      if (barrelClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brushClick;
      ImageView brushClick = ViewBindings.findChildViewById(rootView, id);
      if (brushClick == null) {
        break missingId;
      }

      id = R.id.drawBoardView;
      DrawBoardView drawBoardView = ViewBindings.findChildViewById(rootView, id);
      if (drawBoardView == null) {
        break missingId;
      }

      id = R.id.eraseConfirmCancel;
      ImageView eraseConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (eraseConfirmCancel == null) {
        break missingId;
      }

      id = R.id.eraseConfirmClick;
      ImageView eraseConfirmClick = ViewBindings.findChildViewById(rootView, id);
      if (eraseConfirmClick == null) {
        break missingId;
      }

      id = R.id.eraseModeClick;
      LinearLayout eraseModeClick = ViewBindings.findChildViewById(rootView, id);
      if (eraseModeClick == null) {
        break missingId;
      }

      id = R.id.eraseModeImage;
      ImageView eraseModeImage = ViewBindings.findChildViewById(rootView, id);
      if (eraseModeImage == null) {
        break missingId;
      }

      id = R.id.eraseModeText;
      TextView eraseModeText = ViewBindings.findChildViewById(rootView, id);
      if (eraseModeText == null) {
        break missingId;
      }

      id = R.id.erasePanelLayout;
      LinearLayout erasePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (erasePanelLayout == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgSave;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.modeSelectorLayout;
      LinearLayout modeSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorLayout == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.recoverImgClick;
      ImageView recoverImgClick = ViewBindings.findChildViewById(rootView, id);
      if (recoverImgClick == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stickerFrame;
      FrameLayout stickerFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickerFrame == null) {
        break missingId;
      }

      id = R.id.textModeClick;
      LinearLayout textModeClick = ViewBindings.findChildViewById(rootView, id);
      if (textModeClick == null) {
        break missingId;
      }

      id = R.id.textModeImage;
      ImageView textModeImage = ViewBindings.findChildViewById(rootView, id);
      if (textModeImage == null) {
        break missingId;
      }

      id = R.id.textModeText;
      TextView textModeText = ViewBindings.findChildViewById(rootView, id);
      if (textModeText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; many share a type, so a swap
      // among same-typed views would still compile.
      return new ActTextModifyLayoutBinding((ConstraintLayout) rootView, backClick, backImgClick,
          barrelClick, bottomLayout, brushClick, drawBoardView, eraseConfirmCancel,
          eraseConfirmClick, eraseModeClick, eraseModeImage, eraseModeText, erasePanelLayout,
          imageContainer, imageView, imgSave, modeSelectorLayout, numberText, recoverImgClick,
          seekBar, stickerFrame, textModeClick, textModeImage, textModeText, topLayout);
    }
    // Turns the ID of the first missing view into its full resource name in the package:type/entry
    // form; an ID the resources do not define makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message is the fixed prefix followed by the name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
