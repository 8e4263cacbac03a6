/*
 * Binds the popup_video_extract_guide layout, whose root is a LinearLayout, to seven typed child
 * views. The inflate overloads inflate the layout, attach it when asked, and pass the root to
 * bind. bind checks confirmClick, divider, guideStep1 to guideStep4 and guideTitle in that order.
 * It constructs the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupVideoExtractGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * confirmClick is a TextView, not a Button, so any click handling is attached to a plain text
     * view.
     */
    @NonNull
    public final TextView confirmClick;

    /**
     * Typed as plain View, so any view class with the divider id satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * The four guide steps are separate TextView fields, not a list, so adding a step means adding
     * a field, a constructor parameter and a lookup in bind.
     */
    @NonNull
    public final TextView guideStep1;

    @NonNull
    public final TextView guideStep2;

    @NonNull
    public final TextView guideStep3;

    @NonNull
    public final TextView guideStep4;

    @NonNull
    public final TextView guideTitle;

    /**
     * Only bind calls this, with every argument already checked as non-null.
     */
    private PopupVideoExtractGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmClick, @NonNull View divider, @NonNull TextView guideStep1,
            @NonNull TextView guideStep2, @NonNull TextView guideStep3,
            @NonNull TextView guideStep4, @NonNull TextView guideTitle) {
        this.rootView = rootView;
        this.confirmClick = confirmClick;
        this.divider = divider;
        this.guideStep1 = guideStep1;
        this.guideStep2 = guideStep2;
        this.guideStep3 = guideStep3;
        this.guideStep4 = guideStep4;
        this.guideTitle = guideTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root has no parent, so its layout_ attributes yield no LayoutParams until a
     * caller adds it to a container.
     */
    @NonNull
    public static PopupVideoExtractGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVideoExtractGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching; a non-null parent is used only to build
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.popup_video_extract_guide, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVideoExtractGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Example: if guideStep2 is missing, confirmClick, divider and guideStep1 are found
            // and then discarded, the lookup for guideStep3 onward never runs, and the exception
            // names guideStep2.
            id = R.id.confirmClick;
            TextView confirmClick = ViewBindings.findChildViewById(rootView, id);
            if (confirmClick == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guideStep1;
            TextView guideStep1 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep1 == null) {
                break missingId;
            }

            id = R.id.guideStep2;
            TextView guideStep2 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep2 == null) {
                break missingId;
            }

            id = R.id.guideStep3;
            TextView guideStep3 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep3 == null) {
                break missingId;
            }

            id = R.id.guideStep4;
            TextView guideStep4 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep4 == null) {
                break missingId;
            }

            id = R.id.guideTitle;
            TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
                break missingId;
            }

            // The top element of popup_video_extract_guide must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new PopupVideoExtractGuideBinding((LinearLayout) rootView, confirmClick, divider,
                    guideStep1, guideStep2, guideStep3, guideStep4, guideTitle);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
