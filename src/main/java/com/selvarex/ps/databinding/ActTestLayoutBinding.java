/*
 * Binds the views of R.layout.act_test_layout, whose root is a FrameLayout, to three typed fields:
 * an ExoPlayer PlayerView, a RecyclerView and a TimelineSeekBar. inflate builds the view tree and
 * calls bind. bind looks up the three children by id in a fixed order and passes them with the
 * cast root to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding never has null fields.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selvarex.ps.R;
import com.selvarex.ps.view.TimelineSeekBar;

public final class ActTestLayoutBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a FrameLayout. bind casts to that class,
   * so the layout's top element must match it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final TimelineSeekBar timelineSeekBar;

  /**
   * Reached only from bind, after all three children have been found.
   */
  private ActTestLayoutBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvTimeline, @NonNull TimelineSeekBar timelineSeekBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.rvTimeline = rvTimeline;
    this.timelineSeekBar = timelineSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately by addView below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.act_test_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null check exits this labeled block to the throw, and id still holds the id that was
    // not found.
    missingId: {
      // With playerView checked first, a layout lacking both playerView and timelineSeekBar
      // reports playerView.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.timelineSeekBar;
      TimelineSeekBar timelineSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineSeekBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ActTestLayoutBinding((FrameLayout) rootView, playerView, rvTimeline,
          timelineSeekBar);
    }
    // getResourceName gives the package:type/entry form of the failed id, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
