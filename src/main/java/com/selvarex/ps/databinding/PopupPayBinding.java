/*
 * Gives typed access to the views of the popup_pay layout. An instance is built either through the
 * inflate overloads, which inflate the layout and call bind, or by calling bind on an existing
 * root. bind looks up five child views by id in a set order and builds the binding only when all
 * of them are present. Otherwise it reports the first absent id in a NullPointerException. The
 * root is a ConstraintLayout, which bind casts and getRoot returns.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final TextView noClick;

    @NonNull
    public final TextView okClick;

    /**
     * Typed only as View, so any view class carrying this id satisfies bind, and callers must cast
     * it to use subtype methods.
     */
    @NonNull
    public final View view;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private PopupPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull ImageView imgView, @NonNull TextView noClick, @NonNull TextView okClick,
            @NonNull View view) {
        this.rootView = rootView;
        this.content = content;
        this.imgView = imgView;
        this.noClick = noClick;
        this.okClick = okClick;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the returned root is detached and its layout_ attributes have no
     * parent to produce LayoutParams from.
     */
    @NonNull
    public static PopupPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view below keeps a single attach path, while a
        // non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.popup_pay, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first failure: if content and view were both missing, only
            // content would be named.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.noClick;
            TextView noClick = ViewBindings.findChildViewById(rootView, id);
            if (noClick == null) {
                break missingId;
            }

            id = R.id.okClick;
            TextView okClick = ViewBindings.findChildViewById(rootView, id);
            if (okClick == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the top element of popup_pay to be a ConstraintLayout, or it
            // throws ClassCastException.
            return new PopupPayBinding((ConstraintLayout) rootView, content, imgView, noClick,
                    okClick, view);
        }
        // The resource name is resolved only on this failure path, so a successful bind does no
        // name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
