/*
 * Binds the views of the popup_message layout to typed fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves
 * sixteen child views by id in a fixed order. Only when every one is found does it hand them, with
 * the root, to the private constructor; otherwise it throws, naming the first id that was not
 * found. Every field is final, so a built instance keeps pointing at the same views for its whole
 * life.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.ps.R;

public final class PopupMessageBinding implements ViewBinding {
    /**
     * The view that was passed to bind. It is exposed only through getRoot, typed as the concrete
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the child view with the matching id in popup_message, resolved once
     * in bind and never reassigned.
     */
    @NonNull
    public final ImageView backClick;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final Button h5Click;

    @NonNull
    public final ConstraintLayout h5Layout;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    @NonNull
    public final TextView title6;

    @NonNull
    public final TextView title7;

    /**
     * titleLayout is a separate LinearLayout child and is not the same object as the LinearLayout
     * root.
     */
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * wxClick is typed as a Button here, unlike the field of the same name in PopupSaveBinding, so
     * code written for one binding cannot assume the other's type.
     */
    @NonNull
    public final Button wxClick;

    @NonNull
    public final ConstraintLayout wxLayout;

    private PopupMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
            @NonNull ConstraintLayout emailLayout, @NonNull Button h5Click,
            @NonNull ConstraintLayout h5Layout, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
            @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView title7,
            @NonNull LinearLayout titleLayout, @NonNull TextView titleTv,
            @NonNull ConstraintLayout topLayout, @NonNull Button wxClick,
            @NonNull ConstraintLayout wxLayout) {
        this.rootView = rootView;
        this.backClick = backClick;
        this.emailLayout = emailLayout;
        this.h5Click = h5Click;
        this.h5Layout = h5Layout;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
        this.title7 = title7;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.wxClick = wxClick;
        this.wxLayout = wxLayout;
    }

    /**
     * Returns the narrowed LinearLayout type instead of View, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container, so its layout_ attributes
     * have nothing to apply to, and the view is left detached for the caller to place.
     */
    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted. A non-null parent is
        // still used to build the root's LayoutParams, and the actual attach happens in the next
        // step through addView.
        View root = inflater.inflate(R.layout.popup_message, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView and
     * not rootView itself. Example: if title3 and title5 are both absent, the block is left at
     * title3, so the exception names title3 and title5 is never checked.
     */
    @NonNull
    public static PopupMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            // Reordering them changes only the error message, not whether binding succeeds.
            id = R.id.backClick;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.h5Click;
            Button h5Click = ViewBindings.findChildViewById(rootView, id);
            if (h5Click == null) {
                break missingId;
            }

            id = R.id.h5Layout;
            ConstraintLayout h5Layout = ViewBindings.findChildViewById(rootView, id);
            if (h5Layout == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView title5 = ViewBindings.findChildViewById(rootView, id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.title6;
            TextView title6 = ViewBindings.findChildViewById(rootView, id);
            if (title6 == null) {
                break missingId;
            }

            id = R.id.title7;
            TextView title7 = ViewBindings.findChildViewById(rootView, id);
            if (title7 == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.wxClick;
            Button wxClick = ViewBindings.findChildViewById(rootView, id);
            if (wxClick == null) {
                break missingId;
            }

            id = R.id.wxLayout;
            ConstraintLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
            if (wxLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The cast requires the
            // layout's top element to be a LinearLayout; any other type throws ClassCastException
            // here instead of the missing-view error.
            return new PopupMessageBinding((LinearLayout) rootView, backClick, emailLayout,
                    h5Click, h5Layout, title1, title2, title3, title4, title5, title6, title7,
                    titleLayout, titleTv, topLayout, wxClick, wxLayout);
        }
        // Turns the numeric id into its full resource name, of the package:type/entry form, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result, so callers never
        // receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
