/*
 * Typed view holder for the style screen. It holds final references to the action layout, close
 * and save buttons, image, progress bar and style recycler, plus a bindable click-listener
 * variable. Static inflate and bind factories resolve R.layout.style_fragment through
 * ViewDataBinding, with the non-deprecated overloads supplying DataBindingUtil's default
 * component. The subclass implements setClickListener and does the actual view wiring.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;

public abstract class StyleFragmentBinding extends ViewDataBinding {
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

    @NonNull
    public final RecyclerView styleRecycler;

    /**
     * Written by the subclass's setClickListener and read back by getClickListener and when
     * bindings run.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters are assigned to the public fields in the order the subclass supplies its mapped
     * views.
     */
    protected StyleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionLayout, ImageView close, ImageView image, ContentLoadingProgressBar progressbar, ImageView save, RecyclerView styleRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.close = close;
        this.image = image;
        this.progressbar = progressbar;
        this.save = save;
        this.styleRecycler = styleRecycler;
    }

    /**
     * In the shown implementation this stores the listener and schedules a rebind; the views pick
     * it up only on the next binding pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // May be null until a listener has been set.
        return mClickListener;
    }

    @NonNull
    public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StyleFragmentBinding>inflateInternal(inflater, R.layout.style_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StyleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller places the returned root
        // itself.
        return ViewDataBinding.<StyleFragmentBinding>inflateInternal(inflater, R.layout.style_fragment, null, false, component);
    }

    public static StyleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StyleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from style_fragment.
        return (StyleFragmentBinding)bind(component, view, R.layout.style_fragment);
    }
}
