/*
 * Connects MainActivity's home tab field and its four bottom tabs to one click handler, and unbind
 * removes those links. home_rb is both stored in a field and given a listener. The other three
 * tabs only get listeners, and all four go to onViewClicked.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.RadioButton;

import com.selvarex.ps.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeRbView;

  private View videoRbView;

  private View shareRbView;

  private View mineRbView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain view, then castView checks that it is a RadioButton
    // before storing it in homeRb; the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.home_rb, "field 'homeRb' and method 'onViewClicked'");
    target.homeRb = Utils.castView(view, R.id.home_rb, "field 'homeRb'", RadioButton.class);
    homeRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound for this tab; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.video_rb, "method 'onViewClicked'");
    videoRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rb, "method 'onViewClicked'");
    shareRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rb, "method 'onViewClicked'");
    mineRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // homeRb is the only bound field, so it is the only field cleared on the activity.
    target.homeRb = null;

    homeRbView.setOnClickListener(null);
    homeRbView = null;
    videoRbView.setOnClickListener(null);
    videoRbView = null;
    shareRbView.setOnClickListener(null);
    shareRbView = null;
    mineRbView.setOnClickListener(null);
    mineRbView = null;
  }
}
