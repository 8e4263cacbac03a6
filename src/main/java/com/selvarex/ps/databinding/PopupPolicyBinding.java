/*
 * Binds the four child views of the popup_policy layout, plus its ConstraintLayout root, into
 * final fields. The inflate overloads inflate that layout, optionally attach it to a parent, and
 * then delegate to bind, which does every lookup. bind checks content, no_click, ok_click and
 * textView1 in that order. If one is missing, it throws with the name of the first missing id.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView noClick;

    @NonNull
    public final TextView okClick;

    @NonNull
    public final TextView textView1;

    /**
     * Only bind calls this, once all four lookups have returned non-null views.
     */
    private PopupPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull TextView noClick, @NonNull TextView okClick, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.content = content;
        this.noClick = noClick;
        this.okClick = okClick;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached with no parent LayoutParams; the caller must add it somewhere
     * itself.
     */
    @NonNull
    public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching is done only by the explicit addView below.
        View root = inflater.inflate(R.layout.popup_policy, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPolicyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The resource ids here use underscores while the fields are camelCase, so renaming an
            // id in the layout means changing this R.id reference, while the field name noClick
            // stays as it is.
            id = R.id.no_click;
            TextView noClick = ViewBindings.findChildViewById(rootView, id);
            if (noClick == null) {
                break missingId;
            }

            id = R.id.ok_click;
            TextView okClick = ViewBindings.findChildViewById(rootView, id);
            if (okClick == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Requires the layout's top element to be a ConstraintLayout; otherwise the cast
            // throws ClassCastException.
            return new PopupPolicyBinding((ConstraintLayout) rootView, content, noClick, okClick,
                    textView1);
        }
        // Gives the full resource name of the id held at the break, for example the no_click entry
        // if that view was the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
