/*
 * Holds final references to the action layout, close and save buttons, image and progress bar of
 * cartoon_fragment. It also holds one bindable click listener, whose setter is implemented in
 * CartoonFragmentBindingImpl. Instances come from the static inflate and bind methods, which go
 * through ViewDataBinding with R.layout.cartoon_fragment. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class CartoonFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ContentLoadingProgressBar progressbar;
    @NonNull
    public final ImageView save;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * The subclass supplies the views already cast from its binding array, in
     * constructor-parameter order.
     */
    protected CartoonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout actionLayout, ImageView close, ImageView image,
        ContentLoadingProgressBar progressbar, ImageView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.close = close;
        this.image = image;
        this.progressbar = progressbar;
        this.save = save;
    }

    /**
     * The implementation stores the listener and schedules a rebind that sets it on the close and
     * save buttons. A null listener clears them.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view.
     */
    @NonNull
    public static CartoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CartoonFragmentBinding>inflateInternal(inflater, R.layout.cartoon_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static CartoonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartoonFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CartoonFragmentBinding>inflateInternal(inflater, R.layout.cartoon_fragment, null, false, component);
    }

    /**
     * Expects a view inflated from cartoon_fragment, since the result is cast to this type.
     */
    public static CartoonFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartoonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CartoonFragmentBinding)bind(component, view, R.layout.cartoon_fragment);
    }
}
