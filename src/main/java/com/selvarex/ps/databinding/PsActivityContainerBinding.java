/*
 * Binds the ps_activity_container layout: a RelativeLayout root that holds a FrameLayout with the
 * fragment_container id. bind makes exactly one child lookup; supportContainer is not looked up
 * but taken from the root. As a result, getRoot and supportContainer return the same object. The
 * inflate overloads inflate the layout, attach it on request, and delegate to bind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PsActivityContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Refers to the same object as rootView, so changes made through either field affect the one
     * view.
     */
    @NonNull
    public final RelativeLayout supportContainer;

    private PsActivityContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout supportContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.supportContainer = supportContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and carries no parent LayoutParams.
     */
    @NonNull
    public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens through the addView below.
        View root = inflater.inflate(R.layout.ps_activity_container, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsActivityContainerBinding bind(@NonNull View rootView) {
        // Holds the fragment_container id so that the failure path can name it.
        int id;
        missingId: {
            // findChildViewById searches only below rootView, so the view with this id must be a
            // descendant of the root, not the root itself.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root layout doubles as the support container.
            RelativeLayout supportContainer = (RelativeLayout) rootView;

            // The same cast yields both the root and supportContainer, so a root that is not a
            // RelativeLayout throws ClassCastException before anything is constructed.
            return new PsActivityContainerBinding((RelativeLayout) rootView, fragmentContainer,
                    supportContainer);
        }
        // Reached only when fragment_container is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
