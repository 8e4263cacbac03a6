/*
 * Binds the item_segmentation_background layout, whose only exposed view is an ImageView named
 * image. Static inflate overloads create the view tree, and bind attaches to one that already
 * exists. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and call
 * the explicit-component versions, which pass R.layout.item_segmentation_background to
 * ViewDataBinding. There are no bindable variables; callers work with image directly.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class ItemSegmentationBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The subclass supplies image, and the field count is handed to ViewDataBinding unchanged.
   */
  protected ItemSegmentationBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemSegmentationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSegmentationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a null root attaches nothing; the inflated view is returned
    // on its own.
    return ViewDataBinding.<ItemSegmentationBackgroundBinding>inflateInternal(inflater, R.layout.item_segmentation_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSegmentationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSegmentationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false to the four-argument overload.
    return ViewDataBinding.<ItemSegmentationBackgroundBinding>inflateInternal(inflater, R.layout.item_segmentation_background, null, false, component);
  }

  public static ItemSegmentationBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSegmentationBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from item_segmentation_background, or the result will not be this
    // binding type.
    return (ItemSegmentationBackgroundBinding)bind(component, view, R.layout.item_segmentation_background);
  }
}
