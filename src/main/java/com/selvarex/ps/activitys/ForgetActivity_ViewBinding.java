/*
 * Connects a ForgetActivity to its layout. The constructor looks up three input fields and a
 * code-request label by id, stores them in the activity's fields, and sends clicks on three views
 * to the activity's single onViewClicked handler. Each clickable view is also kept in a field
 * here, so unbind can detach its listener later. Every lookup is required and fails if the view is
 * missing or of another type.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view7f08010a;

  private View view7f080077;

  private View view7f0801ec;

  /**
   * Uses the window's decor view as the search root, so views are found anywhere in the activity's
   * hierarchy.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_click, "field 'getCodeClick' and method 'onViewClicked'");
    target.getCodeClick = Utils.castView(view, R.id.get_code_click, "field 'getCodeClick'", TextView.class);
    view7f08010a = view;
    // DebouncingOnClickListener forwards the click to doClick. All three views reach the same
    // handler, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'");
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_click, "method 'onViewClicked'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.passwordEdit = null;
    target.codeEdit = null;
    target.getCodeClick = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the released activity.
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
  }
}
