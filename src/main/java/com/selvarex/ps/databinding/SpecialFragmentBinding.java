/*
 * Gives typed access to ten views of special_fragment and holds the bindable View.OnClickListener
 * that the subclass attaches to close and save. The subclass's setClickListener stores the
 * listener and schedules a rebind; getClickListener only returns the stored field. Instances come
 * from inflate, which always uses the default component, or from bind on a view inflated from
 * R.layout.special_fragment. Either way ViewDataBinding builds the subclass, which hands the views
 * to the protected constructor.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

/** Binding for R.layout.special_fragment: one field per view the code looks up; the variable clickListener (close, save). */
public abstract class SpecialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView save;

  @NonNull
  public final android.widget.ImageView originImage;

  @NonNull
  public final android.widget.ImageView specialImage;

  @NonNull
  public final android.widget.LinearLayout controlLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.slider.Slider slider;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressbar;

  @androidx.databinding.Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Abstract so that a change also marks the binding dirty; a direct write to mClickListener would
   * not reach the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last listener set, including null.
    return mClickListener;
  }

  /**
   * The first three arguments go to ViewDataBinding. The subclass passes the views in this
   * parameter order, which here matches its slot order 1 to 10.
   */
  protected SpecialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout actionLayout, android.widget.ImageView close, android.widget.ImageView save, android.widget.ImageView originImage, android.widget.ImageView specialImage, android.widget.LinearLayout controlLayout, com.google.android.material.tabs.TabLayout tabLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.slider.Slider slider, androidx.core.widget.ContentLoadingProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.close = close;
    this.save = save;
    this.originImage = originImage;
    this.specialImage = specialImage;
    this.controlLayout = controlLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.progressbar = progressbar;
  }

  @NonNull
  public static SpecialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<SpecialFragmentBinding>inflateInternal(inflater, R.layout.special_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<SpecialFragmentBinding>inflateInternal(inflater, R.layout.special_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SpecialFragmentBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from special_fragment.
    return (SpecialFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.special_fragment);
  }
}
