/*
 * Declares typed fields for the filter screen layout: an action area with close and save images, a
 * preview image, a RecyclerView, a slider inside a FrameLayout, and a ContentLoadingProgressBar.
 * An instance comes from inflate, which builds the tree from R.layout.filter_fragment, or from
 * bind, which wraps a view already inflated from it. Both paths use DataBindingUtil's default
 * component, since no overload takes another one. Each field is final and set once by the
 * constructor.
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

/** Binding for R.layout.filter_fragment: one field per view the code looks up; no variables. */
public abstract class FilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView save;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout sliderLayout;

  @NonNull
  public final com.google.android.material.slider.Slider slider;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressbar;

  /**
   * The argument order must match the casts in the subclass's constructor. Swapping two arguments
   * of the same type, such as close and save, would still compile but bind the wrong view to each
   * field.
   */
  protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout actionLayout, android.widget.ImageView close, android.widget.ImageView save, android.widget.ImageView image, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout sliderLayout, com.google.android.material.slider.Slider slider, androidx.core.widget.ContentLoadingProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.close = close;
    this.save = save;
    this.image = image;
    this.recyclerView = recyclerView;
    this.sliderLayout = sliderLayout;
    this.slider = slider;
    this.progressbar = progressbar;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FilterFragmentBinding bind(@NonNull View view) {
    // The cast assumes view came from filter_fragment, since the layout id given here selects the
    // binding class.
    return (FilterFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filter_fragment);
  }
}
