/*
 * Binds ExposureActivity's view fields and click handlers through ButterKnife. The constructor
 * looks up each required view in the source hierarchy and assigns it to the activity. It then
 * attaches debounced click listeners to the back and output buttons, and both of them call
 * onViewClicked with the clicked view. unbind reverses this by nulling the fields and detaching
 * both listeners, and it works only once per instance.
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

public class ExposureActivity_ViewBinding implements Unbinder {
  private ExposureActivity target;

  private View view7f080075;

  private View view7f0801ba;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this constructor runs.
   */
  public ExposureActivity_ViewBinding(ExposureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExposureActivity_ViewBinding(final ExposureActivity target, View source) {
    this.target = target;

    View view;
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", GPUImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", LinearLayout.class);
    target.exposureTv = Utils.findRequiredViewAsType(source, R.id.exposure_tv, "field 'exposureTv'", TextView.class);
    target.exposureSb = Utils.findRequiredViewAsType(source, R.id.exposure_sb, "field 'exposureSb'", SeekBar.class);
    target.intensityTv = Utils.findRequiredViewAsType(source, R.id.intensity_tv, "field 'intensityTv'", TextView.class);
    target.intensitySb = Utils.findRequiredViewAsType(source, R.id.intensity_sb, "field 'intensitySb'", SeekBar.class);
    // This view is kept in a field only so unbind can later remove its listener; findRequiredView
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.output_click, "method 'onViewClicked'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExposureActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterImg = null;
    target.topRl = null;
    target.exposureTv = null;
    target.exposureSb = null;
    target.intensityTv = null;
    target.intensitySb = null;

    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
