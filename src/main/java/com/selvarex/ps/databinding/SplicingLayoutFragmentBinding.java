/*
 * Typed view holder for the splicing layout screen: it exposes the recycler and toolbar, and
 * offers static factories that inflate R.layout.splicing_layout_fragment or attach to an existing
 * view. Each factory without a component argument forwards to its deprecated twin using
 * DataBindingUtil's default component. All of them finally go through ViewDataBinding, which
 * returns the concrete binding for this layout.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;

public abstract class SplicingLayoutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView layoutRecycler;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both fields are final and set once here; the subclass passes views from its mapped array in
     * this order.
     */
    protected SplicingLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView layoutRecycler, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRecycler = layoutRecycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SplicingLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplicingLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed through unchanged.
        return ViewDataBinding.<SplicingLayoutFragmentBinding>inflateInternal(inflater, R.layout.splicing_layout_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SplicingLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplicingLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller must add the returned
        // root to a hierarchy itself.
        return ViewDataBinding.<SplicingLayoutFragmentBinding>inflateInternal(inflater, R.layout.splicing_layout_fragment, null, false, component);
    }

    public static SplicingLayoutFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplicingLayoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's root was inflated from splicing_layout_fragment.
        return (SplicingLayoutFragmentBinding)bind(component, view, R.layout.splicing_layout_fragment);
    }
}
