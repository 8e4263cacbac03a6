/*
 * Holds the eight required views of act_video_frame_layout, including a RecyclerView of thumbnails
 * and a preview ImageView, as typed final fields. inflate creates the tree from that resource and
 * passes the root to bind. bind checks each ID in a fixed order and either builds the binding or
 * throws, naming the first missing ID.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class ActVideoFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final RecyclerView recyclerThumbnails;

  /**
   * Typed only as View, so any view class under this ID passes the lookup; the field offers no
   * methods beyond View's.
   */
  @NonNull
  public final View redLine;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final TextView timeDisplay;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reached only from bind after every lookup succeeds, so none of the stored fields is null.
   */
  private ActVideoFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView previewImageView, @NonNull RecyclerView recyclerThumbnails,
      @NonNull View redLine, @NonNull TextView saveClick, @NonNull TextView timeDisplay,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.bottomLayout = bottomLayout;
    this.previewImageView = previewImageView;
    this.recyclerThumbnails = recyclerThumbnails;
    this.redLine = redLine;
    this.saveClick = saveClick;
    this.timeDisplay = timeDisplay;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the check below controls attaching; the parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.act_video_frame_layout, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException in addView; a root
    // already added stays in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoFrameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Failure leaves through break to the throw after the block; success returns from inside it.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.recyclerThumbnails;
      RecyclerView recyclerThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThumbnails == null) {
        // Example: with backClick, bottomLayout and previewImageView found but recyclerThumbnails
        // missing, id stays at R.id.recyclerThumbnails, the message names it, and redLine onward
        // is never checked.
        break missingId;
      }

      id = R.id.redLine;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.timeDisplay;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only here, after every lookup has passed.
      return new ActVideoFrameLayoutBinding((ConstraintLayout) rootView, backClick, bottomLayout,
          previewImageView, recyclerThumbnails, redLine, saveClick, timeDisplay, topLayout);
    }
    // The ID of the first missing view becomes its full resource name; an ID the resources do not
    // define would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
