/*
 * Binds the popup_save layout: a ConstraintLayout root plus eight child views, resolved by id in
 * bind. Both inflate overloads inflate the layout and pass its root to bind, which can also be
 * called directly with a root that is already inflated. Lookups run in a fixed order and stop at
 * the first missing view, whose resource name goes into a NullPointerException. No partial binding
 * is ever constructed.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupSaveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CardView comes from the androidx cardview library, so the layout must declare that class
     * under the cardView id.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeClick;

    @NonNull
    public final ImageView imageView;

    /**
     * pyqClick, qqClick and wxClick are LinearLayout containers, not Buttons, so click listeners
     * are set on the container view itself.
     */
    @NonNull
    public final LinearLayout pyqClick;

    @NonNull
    public final LinearLayout qqClick;

    /**
     * reMakeClick is the only Button among the fields of this binding.
     */
    @NonNull
    public final Button reMakeClick;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * In PopupMessageBinding a field with this name is a Button, while here it is a LinearLayout,
     * so shared code cannot treat the two as the same type.
     */
    @NonNull
    public final LinearLayout wxClick;

    /**
     * Called only from bind after all eight lookups have succeeded, which keeps every field
     * non-null.
     */
    private PopupSaveBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView closeClick, @NonNull ImageView imageView,
            @NonNull LinearLayout pyqClick, @NonNull LinearLayout qqClick,
            @NonNull Button reMakeClick, @NonNull LinearLayout shareLayout,
            @NonNull LinearLayout wxClick) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.closeClick = closeClick;
        this.imageView = imageView;
        this.pyqClick = pyqClick;
        this.qqClick = qqClick;
        this.reMakeClick = reMakeClick;
        this.shareLayout = shareLayout;
        this.wxClick = wxClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is detached and gets no parent LayoutParams.
     */
    @NonNull
    public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies LayoutParams here; attaching is left to the
        // addView below.
        View root = inflater.inflate(R.layout.popup_save, parent, false);
        // A true attachToParent needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSaveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cardView;
            // findChildViewById returns its result cast to the declared type, so a view of another
            // class under this id throws ClassCastException at this assignment rather than
            // returning null.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.closeClick;
            ImageView closeClick = ViewBindings.findChildViewById(rootView, id);
            if (closeClick == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Example of the stop-at-first-failure order: if pyqClick is missing, cardView,
            // closeClick and imageView have been found, and the lookups for qqClick onward never
            // run.
            id = R.id.pyqClick;
            LinearLayout pyqClick = ViewBindings.findChildViewById(rootView, id);
            if (pyqClick == null) {
                break missingId;
            }

            id = R.id.qqClick;
            LinearLayout qqClick = ViewBindings.findChildViewById(rootView, id);
            if (qqClick == null) {
                break missingId;
            }

            id = R.id.reMakeClick;
            Button reMakeClick = ViewBindings.findChildViewById(rootView, id);
            if (reMakeClick == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.wxClick;
            LinearLayout wxClick = ViewBindings.findChildViewById(rootView, id);
            if (wxClick == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout as the top element of popup_save.
            return new PopupSaveBinding((ConstraintLayout) rootView, cardView, closeClick, imageView,
                    pyqClick, qqClick, reMakeClick, shareLayout, wxClick);
        }
        // Resolved only on failure, so the cost of the name lookup is paid only when a view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
