/*
 * Binds GuidanceActivity's pager field to the R.id.mViewPager view on construction and clears it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.selvarex.ps.activitys;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
