/*
 * Wires NoisypointActivity's views for ButterKnife. The constructor looks up each required view by
 * id and stores it in the activity's field. It also gives the back and output views click
 * listeners that forward to onViewClicked. unbind clears those fields and listeners, and it may
 * run only once.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** Binds NoisypointActivity's views; back and output go to its onViewClicked. */
public class NoisypointActivity_ViewBinding implements Unbinder {
  private NoisypointActivity target;

  private View backView;

  private View outputView;

  public NoisypointActivity_ViewBinding(NoisypointActivity target) {
    // This form searches the whole window, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoisypointActivity_ViewBinding(final NoisypointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", GPUImageView.class);
    target.noisypointSb = Utils.findRequiredViewAsType(source, R.id.noisypoint_sb, "field 'noisypointSb'", SeekBar.class);
    target.acutanceSb = Utils.findRequiredViewAsType(source, R.id.acutance_sb, "field 'acutanceSb'", SeekBar.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", LinearLayout.class);
    target.noisypointTv = Utils.findRequiredViewAsType(source, R.id.noisypoint_tv, "field 'noisypointTv'", TextView.class);
    target.acutanceTv = Utils.findRequiredViewAsType(source, R.id.acutance_tv, "field 'acutanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has run
    // the reset posted by the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.output_click, "method 'onViewClicked'");
    outputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoisypointActivity target = this.target;
    // A second unbind throws instead of clearing twice; setting target to null first marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterImg = null;
    target.noisypointSb = null;
    target.acutanceSb = null;
    target.topRl = null;
    target.noisypointTv = null;
    target.acutanceTv = null;

    // Removing the listeners drops the activity reference that the anonymous classes capture
    // through target.
    backView.setOnClickListener(null);
    backView = null;
    outputView.setOnClickListener(null);
    outputView = null;
  }
}
