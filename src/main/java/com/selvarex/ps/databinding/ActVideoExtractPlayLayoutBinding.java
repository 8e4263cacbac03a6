/*
 * Holds the eleven required views of act_video_extract_play_layout, among them a VideoView, a
 * SeekBar and two time labels, as typed final fields. Either inflate overload builds the tree from
 * that resource and hands its root to bind. bind checks the IDs one by one in a fixed order, stops
 * at the first missing one, and throws with that ID's resource name; otherwise it builds the
 * binding. Nothing in the object changes after construction, and getRoot returns the
 * ConstraintLayout root.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActVideoExtractPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  /**
   * A nested ConstraintLayout found by ID; it is a separate view from rootView and from topLayout,
   * though all three share one type.
   */
  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView playPauseClick;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Typed as VideoView, so the view under this ID must be a VideoView or a subclass, or the lookup
   * in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Each of the eleven views is stored as given, and the only caller is bind, which passes them
   * only after every lookup has returned non-null.
   */
  private ActVideoExtractPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout controlLayout,
      @NonNull TextView currentTime, @NonNull TextView playPauseClick, @NonNull TextView saveClick,
      @NonNull SeekBar seekBar, @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull TextView totalTime, @NonNull FrameLayout videoContainer,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.controlLayout = controlLayout;
    this.currentTime = currentTime;
    this.playPauseClick = playPauseClick;
    this.saveClick = saveClick;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.totalTime = totalTime;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoExtractPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is not attached, and its layout_ attributes have no parent
    // type to be read against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoExtractPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies the layout params
    // type, and the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.act_video_extract_play_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException;
    // the root is added before binding, so a later failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoExtractPlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The code after this block runs only when some lookup breaks out; a full pass returns the
    // binding from inside the block.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        // Example: if backClick and controlLayout are found but currentTime is missing, id holds
        // R.id.currentTime at the break, the message names currentTime, and playPauseClick onward
        // is never looked up.
        break missingId;
      }

      id = R.id.playPauseClick;
      TextView playPauseClick = ViewBindings.findChildViewById(rootView, id);
      if (playPauseClick == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, and the argument order must match
      // the constructor's parameter list.
      return new ActVideoExtractPlayLayoutBinding((ConstraintLayout) rootView, backClick,
          controlLayout, currentTime, playPauseClick, saveClick, seekBar, titleTv, topLayout,
          totalTime, videoContainer, videoView);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into
    // package:type/entry form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
