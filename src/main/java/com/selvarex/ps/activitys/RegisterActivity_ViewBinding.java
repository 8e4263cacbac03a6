/*
 * Connects RegisterActivity to its layout: the constructor looks up six views by id and stores
 * them in the activity's fields, and hooks three clickable views to the activity's single
 * onViewClicked handler, while unbind reverses both steps. Lookups go through ButterKnife's Utils,
 * which throw if an id is missing or the view has the wrong type, so the layout must contain every
 * id used here. The three view7f fields exist only so unbind can detach the listeners later.
 */
package com.selvarex.ps.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.ps.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view7f08010a;

    private View view7f080077;

    private View view7f0801ff;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the lookup root, so this only works once the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
        target.affPasswordEdit = Utils.findRequiredViewAsType(source, R.id.aff_password_edit, "field 'affPasswordEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_click, "field 'getCodeClick' and method 'onViewClicked'");
        target.getCodeClick = Utils.castView(view, R.id.get_code_click, "field 'getCodeClick'", TextView.class);
        view7f08010a = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // back_click and register_click get only a listener and no field, so onViewClicked must
        // tell the three views apart by their id.
        view = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'");
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_click, "method 'onViewClicked'");
        view7f0801ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail with IllegalStateException
        // instead of nulling the fields twice.
        this.target = null;

        target.topRl = null;
        target.phoneEdit = null;
        target.passwordEdit = null;
        target.affPasswordEdit = null;
        target.codeEdit = null;
        target.getCodeClick = null;

        view7f08010a.setOnClickListener(null);
        view7f08010a = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
    }
}
