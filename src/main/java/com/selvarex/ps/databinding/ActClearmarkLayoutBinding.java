/*
 * Gives typed access to fourteen views of the act_clearmark_layout resource, among them a
 * DrawBoardView, together with the ConstraintLayout root. Callers get an instance from either
 * inflate method or straight from bind. bind resolves each id under the root in field order and
 * either returns a fully populated holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActClearmarkLayoutBinding implements ViewBinding {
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
   * Declared as DrawBoardView, so the layout element with this id must be that class or a subclass
   * of it. Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView recoverImgClick;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CheckBox startCheck;

  @NonNull
  public final LinearLayout startClick;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen views have
   * been found.
   */
  private ActClearmarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ImageView backImgClick,
      @NonNull ImageView barrelClick, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView brushClick, @NonNull DrawBoardView drawBoardView,
      @NonNull ImageView imageView, @NonNull TextView numberText,
      @NonNull ImageView recoverImgClick, @NonNull TextView saveClick, @NonNull SeekBar seekBar,
      @NonNull CheckBox startCheck, @NonNull LinearLayout startClick,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.backImgClick = backImgClick;
    this.barrelClick = barrelClick;
    this.bottomLayout = bottomLayout;
    this.brushClick = brushClick;
    this.drawBoardView = drawBoardView;
    this.imageView = imageView;
    this.numberText = numberText;
    this.recoverImgClick = recoverImgClick;
    this.saveClick = saveClick;
    this.seekBar = seekBar;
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
  public static ActClearmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClearmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only shapes the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_clearmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClearmarkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backImgClick;
      ImageView backImgClick = ViewBindings.findChildViewById(rootView, id);
      if (backImgClick == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startCheck;
      // As with every lookup, the assigned type is enforced: an element under startCheck that is
      // not a CheckBox throws ClassCastException here rather than leaving the block.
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

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ActClearmarkLayoutBinding((ConstraintLayout) rootView, backClick, backImgClick,
          barrelClick, bottomLayout, brushClick, drawBoardView, imageView, numberText,
          recoverImgClick, saveClick, seekBar, startCheck, startClick, topLayout);
    }
    // Example: if numberText and saveClick are both missing, the block is left at numberText, so
    // id is R.id.numberText. Only that resource name goes into the message, and saveClick is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
