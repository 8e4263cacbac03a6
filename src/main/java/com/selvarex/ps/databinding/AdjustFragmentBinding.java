/*
 * Holds final references to the views of the adjust_fragment layout and three bindable variables:
 * a ValueSlider list, a click listener and a slider change listener. The setters for these
 * variables are left to AdjustFragmentBindingImpl. The static inflate and bind methods are the
 * entry points, and each resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.adjust_fragment. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. Each getter returns whatever was last set, which may be
 * null.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.adjust.ValueSlider;

import java.util.List;

public abstract class AdjustFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ContentLoadingProgressBar progressbar;
    @NonNull
    public final ImageView recover;
    @NonNull
    public final ImageView save;
    @NonNull
    public final Slider slider0;
    @NonNull
    public final Slider slider1;
    @NonNull
    public final Slider slider2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected List<ValueSlider> mSliderVisList;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Slider.OnChangeListener mSliderListener;
    /**
     * The view arguments arrive already cast by the subclass from its binding array.
     * _localFieldCount is the number of observable fields the base class tracks, and it is zero in
     * the shown subclass.
     */
    protected AdjustFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout actionLayout, ImageView close, LinearLayout controlLayout,
        ImageView image, ContentLoadingProgressBar progressbar, ImageView recover, ImageView save,
        Slider slider0, Slider slider1, Slider slider2, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.close = close;
        this.controlLayout = controlLayout;
        this.image = image;
        this.progressbar = progressbar;
        this.recover = recover;
        this.save = save;
        this.slider0 = slider0;
        this.slider1 = slider1;
        this.slider2 = slider2;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the list and schedules a rebind. Only the first three entries are
     * read, and a missing entry reaches its row as null.
     */
    public abstract void setSliderVisList(@Nullable List<ValueSlider> SliderVisList);

    @Nullable
    public List<ValueSlider> getSliderVisList() {
        return mSliderVisList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setSliderListener(@Nullable Slider.OnChangeListener SliderListener);

    @Nullable
    public Slider.OnChangeListener getSliderListener() {
        return mSliderListener;
    }

    /**
     * Inflates the layout into root. When attachToRoot is false, root only supplies layout
     * parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdjustFragmentBinding>inflateInternal(inflater, R.layout.adjust_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AdjustFragmentBinding>inflateInternal(inflater, R.layout.adjust_fragment, null, false, component);
    }

    /**
     * Expects a view already inflated from adjust_fragment, since the result is cast to this type
     * for that layout id.
     */
    public static AdjustFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdjustFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdjustFragmentBinding)bind(component, view, R.layout.adjust_fragment);
    }
}
