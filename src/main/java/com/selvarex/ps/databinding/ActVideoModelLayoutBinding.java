/*
 * Gives the video screen typed, non-null references to its back button, save label, Lottie
 * animation, two buttons, top bar and video view. Either inflate overload builds the view tree and
 * passes it to bind. Callers can also call bind on a tree that is already inflated. bind resolves
 * every child by id and only then runs the private constructor, so the references are fixed from
 * construction on.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvarex.ps.R;

public final class ActVideoModelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button selButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final VideoView videoView;

  private ActVideoModelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull TextView imgSave,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull Button playButton,
      @NonNull Button selButton, @NonNull ConstraintLayout topLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.imgSave = imgSave;
    this.lottieAnimationView = lottieAnimationView;
    this.playButton = playButton;
    this.selButton = selButton;
    this.topLayout = topLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, because with attaching it would return the
    // parent rather than the layout root that bind expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_video_model_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoModelLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.backClick;
      // Searches beneath rootView for the id. A null result for any of the seven ids leaves the
      // block and skips the constructor.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.imgSave;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.selButton;
      Button selButton = ViewBindings.findChildViewById(rootView, id);
      if (selButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field is null. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActVideoModelLayoutBinding((ConstraintLayout) rootView, backClick, imgSave,
          lottieAnimationView, playButton, selButton, topLayout, videoView);
    }
    // Turns the numeric id into its full resource name for the message, so a missing video view is
    // reported by its videoView entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
