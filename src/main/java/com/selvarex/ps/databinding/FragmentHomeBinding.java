/*
 * Typed handle on R.layout.fragment_home, with a ViewPager2 and four TextViews held as final
 * fields set once by the protected constructor. The public inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to deprecated variants that take the
 * component explicitly and call ViewDataBinding.inflateInternal or bind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.selvarex.ps.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final TextView featureCollage;

  @NonNull
  public final TextView featureCrop;

  @NonNull
  public final TextView featureFilter;

  @NonNull
  public final TextView featurePrivacy;

  /**
   * The four TextViews share a type, so featureCollage, featureCrop, featureFilter, featurePrivacy
   * must come in this order from the subclass, or views get swapped without a compile error.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 banner, TextView featureCollage, TextView featureCrop, TextView featureFilter, TextView featurePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.featureCollage = featureCollage;
    this.featureCrop = featureCrop;
    this.featureFilter = featureFilter;
    this.featurePrivacy = featurePrivacy;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false, as used here, returns a detached view without parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_home, since bind picks the binding class by
    // that layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
