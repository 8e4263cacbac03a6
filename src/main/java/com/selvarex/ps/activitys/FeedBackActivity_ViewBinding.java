/*
 * Wires FeedBackActivity's five view fields and its submit button through ButterKnife. The
 * constructor assigns each required view to the activity and attaches a debounced listener that
 * calls the activity's no-argument onViewClicked. unbind nulls the fields, removes the listener
 * and may run only once.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.lib_base.views.FontLayout;
import com.selvarex.ps.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f08025c;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up from the decor view, so setContentView must have happened before this.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    // submit_btn has no field of its own; the view is stored only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.phoneEt = null;
    target.contentEt = null;
    target.tvNavTitle = null;
    target.ivNavBack = null;

    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
  }
}
