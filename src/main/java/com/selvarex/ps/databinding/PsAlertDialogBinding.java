/*
 * Wraps the ps_alert_dialog layout, whose LinearLayout root also serves as the loading field. bind
 * therefore makes no child lookups and has no missing-id path. The inflate overloads inflate the
 * layout, attach it on request, and call bind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvarex.ps.R;

public final class PsAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind fills both from one cast.
     */
    @NonNull
    public final LinearLayout loading;

    private PsAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes LayoutParams here; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.ps_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsAlertDialogBinding bind(@NonNull View rootView) {
        // Checked explicitly because no lookup runs that could fail on a null root; without this
        // check, casting null succeeds and the binding would hold null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout loading = (LinearLayout) rootView;

        return new PsAlertDialogBinding((LinearLayout) rootView, loading);
    }
}
