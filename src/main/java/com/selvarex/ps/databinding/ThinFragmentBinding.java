/*
 * Typed view holder for R.layout.thin_fragment. It holds final references to an action layout,
 * close and save image views, a SmallFaceView image, a progress bar and the thinHit text view,
 * plus a bindable click-listener variable. Static inflate and bind factories resolve that layout
 * through ViewDataBinding, with the non-deprecated ones supplying DataBindingUtil's default
 * component. The concrete subclass fills the fields from its mapped views and implements
 * setClickListener.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrinex.picture.SmallFaceView;
import com.selvarex.ps.R;

public abstract class ThinFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ImageView close;

    /**
     * Typed as SmallFaceView rather than ImageView, so callers reach that class's own methods
     * without a cast.
     */
    @NonNull
    public final SmallFaceView image;

    @NonNull
    public final ContentLoadingProgressBar progressbar;

    @NonNull
    public final ImageView save;

    @NonNull
    public final TextView thinHit;

    /**
     * Set through the subclass's setClickListener and read back by getClickListener; it is null
     * until set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters are stored in the order the subclass passes its mapped views; each field is set
     * once.
     */
    protected ThinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionLayout, ImageView close, SmallFaceView image, ContentLoadingProgressBar progressbar, ImageView save, TextView thinHit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.close = close;
        this.image = image;
        this.progressbar = progressbar;
        this.save = save;
        this.thinHit = thinHit;
    }

    /**
     * The view listeners change only on the next binding pass, not when this returns.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ThinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed straight through.
        return ViewDataBinding.<ThinFragmentBinding>inflateInternal(inflater, R.layout.thin_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ThinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Not attached to any parent; the caller adds the returned root.
        return ViewDataBinding.<ThinFragmentBinding>inflateInternal(inflater, R.layout.thin_fragment, null, false, component);
    }

    public static ThinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a root inflated from thin_fragment.
        return (ThinFragmentBinding)bind(component, view, R.layout.thin_fragment);
    }
}
