/*
 * Connects EditMineDataActivity's six annotated view fields and its one click handler to the
 * layout, and unbind takes those links apart again. Only head_click and save_click get listeners.
 * Both go to onViewClicked, which picks the action by view id.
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

public class EditMineDataActivity_ViewBinding implements Unbinder {
  private EditMineDataActivity target;

  private View headClickView;

  private View saveClickView;

  public EditMineDataActivity_ViewBinding(EditMineDataActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditMineDataActivity_ViewBinding(final EditMineDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so every id here
    // must exist in the searched hierarchy.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FontLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'usernameEdit'", EditText.class);
    target.signatureEdit = Utils.findRequiredViewAsType(source, R.id.signature_edit, "field 'signatureEdit'", EditText.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
    // The click views are kept only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.head_click, "method 'onViewClicked'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_click, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMineDataActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.headImg = null;
    target.usernameEdit = null;
    target.signatureEdit = null;
    target.tvNavTitle = null;
    target.ivNavBack = null;

    // Clearing the listener removes the link from the view back to the activity that the anonymous
    // listener holds.
    headClickView.setOnClickListener(null);
    headClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
