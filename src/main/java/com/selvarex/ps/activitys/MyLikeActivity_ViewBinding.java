/*
 * Wires MyLikeActivity to its layout. Five views are looked up by id and stored in the activity's
 * fields, and the two tab views get debounced click listeners that both call onViewClicked. The
 * tab views are kept in this object's own fields because the activity has no field for them, yet
 * unbind must still remove their listeners. Binding requires every view to exist with the declared
 * type. unbind clears the fields and listeners, and a second call throws.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  private View view7f080361;

  private View view7f080070;

  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
    // Only a listener is needed for this view, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.video_rb, "method 'onViewClicked'");
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_rb, "method 'onViewClicked'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.layoutTitle = null;
    target.leftRecyclerview = null;
    target.rightRecyclerview = null;

    // Detaches the listeners so later taps no longer reach the released activity.
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
