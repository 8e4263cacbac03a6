/*
 * Gives typed access to seven views of segmentation_fragment and holds one bindable variable, a
 * View.OnClickListener that the subclass attaches to close and save. setClickListener is left to
 * the subclass so that a change also schedules a rebind, while getClickListener only reads the
 * stored field. Instances come from inflate, which inflates R.layout.segmentation_fragment with
 * the default component, or from bind on an existing view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;

/** Binding for R.layout.segmentation_fragment: its views, and the click listener of close and save. */
public abstract class SegmentationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;
  @NonNull
  public final ImageView close;
  @NonNull
  public final ImageView save;
  @NonNull
  public final ImageView image;
  @NonNull
  public final LinearLayout controlLayout;
  @NonNull
  public final RecyclerView backgroundRecycler;
  @NonNull
  public final ContentLoadingProgressBar progressbar;
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views are stored in the declared order, and the subclass passes them from its slots in
   * that order.
   */
  protected SegmentationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ImageView close, ImageView save, ImageView image,
      LinearLayout controlLayout, RecyclerView backgroundRecycler, ContentLoadingProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.close = close;
    this.save = save;
    this.image = image;
    this.controlLayout = controlLayout;
    this.backgroundRecycler = backgroundRecycler;
    this.progressbar = progressbar;
  }

  /**
   * Writing mClickListener directly would skip the dirty flag and leave the views with the old
   * listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static SegmentationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads take no component argument and always use the default one.
    return ViewDataBinding.<SegmentationFragmentBinding>inflateInternal(inflater, R.layout.segmentation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SegmentationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root.
    return ViewDataBinding.<SegmentationFragmentBinding>inflateInternal(inflater, R.layout.segmentation_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SegmentationFragmentBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from segmentation_fragment.
    return (SegmentationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.segmentation_fragment);
  }
}
