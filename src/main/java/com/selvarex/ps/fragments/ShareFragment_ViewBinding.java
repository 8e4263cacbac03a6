/*
 * Connects ShareFragment's layout to its fields. The constructor finds the two RecyclerViews and
 * the two TextViews, and attaches debouncing listeners to cut_click and play_audio_click; both
 * listeners call onViewClicked with the clicked view. The two clickable views are held here rather
 * than in the fragment, so that unbind can detach their listeners. unbind clears everything once,
 * and calling it again throws.
 */
package com.selvarex.ps.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  private View cutClickView;

  private View playAudioClickView;

  /**
   * If any of the six ids is missing from source or has the wrong type, the Utils lookup throws
   * with the quoted field or method description. The id R.id.recyclerview backs the field named
   * topRecyclerview.
   */
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    target.topRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'topRecyclerview'", RecyclerView.class);
    target.bomRecyclerview = Utils.findRequiredViewAsType(source, R.id.bom_recyclerview, "field 'bomRecyclerview'", RecyclerView.class);
    target.audioTitleTv = Utils.findRequiredViewAsType(source, R.id.audio_title_tv, "field 'audioTitleTv'", TextView.class);
    target.audioContentTv = Utils.findRequiredViewAsType(source, R.id.audio_content_tv, "field 'audioContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cut_click, "method 'onViewClicked'");
    cutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_audio_click, "method 'onViewClicked'");
    playAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // calling setOnClickListener on view fields that are already null.
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecyclerview = null;
    target.bomRecyclerview = null;
    target.audioTitleTv = null;
    target.audioContentTv = null;

    cutClickView.setOnClickListener(null);
    cutClickView = null;
    playAudioClickView.setOnClickListener(null);
    playAudioClickView = null;
  }
}
