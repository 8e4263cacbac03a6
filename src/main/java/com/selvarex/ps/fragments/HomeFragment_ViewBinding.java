/*
 * Connects HomeFragment's views after inflation. It finds the recycler and three clickable views
 * in the given root view and sends every click to target.onViewClicked. unbind() undoes this: it
 * clears the fragment's recycler field and the listeners, and throws on a second call because
 * target is then null.
 */
package com.selvarex.ps.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View psEditClick;

  private View bannerClick;

  private View imgEditClick;

  /**
   * The findRequired lookups throw if an id is absent from source, so the layout must contain all
   * four ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ps_edit_click, "method 'onViewClicked'");
    psEditClick = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_click, "method 'onViewClicked'");
    bannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_click, "method 'onViewClicked'");
    imgEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    // Removing each listener stops the views from holding references to the fragment after
    // unbinding.
    psEditClick.setOnClickListener(null);
    psEditClick = null;
    bannerClick.setOnClickListener(null);
    bannerClick = null;
    imgEditClick.setOnClickListener(null);
    imgEditClick = null;
  }
}
