/*
 * Wires MineFragment's layout to its fields and its click handler. The constructor looks up seven
 * views into fragment fields and attaches a debouncing click listener to nine views, all
 * forwarding to onViewClicked, which has to tell them apart by view id. Only one of the nine
 * clickable views, mineVipClick, is also a fragment field, so every clickable view is also kept in
 * a field of this object, because unbind needs each one to detach its listener. unbind clears the
 * fragment's fields and the listeners and may run only once per binding; a second call throws.
 */
package com.selvarex.ps.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null state is what marks the binding as already cleared.
   */
  private MineFragment target;

  private View mineVipClickView;

  private View mineLikeClickView;

  private View editClickView;

  private View outClickView;

  private View recordClickView;

  private View clearClickView;

  private View aboutUsClickView;

  private View feedbackClickView;

  private View encourageClickView;

  /**
   * Looks up every view under source, so the layout must contain all fifteen ids. Any id that is
   * missing or has the wrong type makes the ButterKnife Utils call throw, and the quoted
   * description names the field or method in the message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", ImageView.class);
    target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'likeNumber'", TextView.class);
    // mine_vip_click is both a field and a click source. It is fetched once as a plain View, then
    // cast to ImageView for the fragment field, while the uncast reference is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.mine_vip_click, "field 'mineVipClick' and method 'onViewClicked'");
    target.mineVipClick = Utils.castView(view, R.id.mine_vip_click, "field 'mineVipClick'", ImageView.class);
    mineVipClickView = view;
    // The debouncing listener ignores further clicks until a runnable it posts after a click has
    // run. A fast double tap therefore calls onViewClicked once, and the clicked view is passed
    // through so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.makeNumber = Utils.findRequiredViewAsType(source, R.id.make_number, "field 'makeNumber'", TextView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    // The remaining eight views are only click sources and are not stored in the fragment, so the
    // fields here hold the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.mine_like_click, "method 'onViewClicked'");
    mineLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_click, "method 'onViewClicked'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_click, "method 'onViewClicked'");
    outClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_click, "method 'onViewClicked'");
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_click, "method 'onViewClicked'");
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_click, "method 'onViewClicked'");
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_click, "method 'onViewClicked'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.encourage_click, "method 'onViewClicked'");
    encourageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and nulls target before any other work, so a repeated call reaches the throw instead
    // of calling setOnClickListener on view fields that are already null.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its references to the old view hierarchy.
    target.mineHeadImg = null;
    target.mineNameTv = null;
    target.videoNumber = null;
    target.likeNumber = null;
    target.mineVipClick = null;
    target.makeNumber = null;
    target.signatureTv = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep calling into the fragment after unbinding.
    mineVipClickView.setOnClickListener(null);
    mineVipClickView = null;
    mineLikeClickView.setOnClickListener(null);
    mineLikeClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    outClickView.setOnClickListener(null);
    outClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    encourageClickView.setOnClickListener(null);
    encourageClickView = null;
  }
}
