/*
 * Base binding type for the item_crop_ratio layout. It holds an ImageView and a TextView as public
 * final fields, set once by a subclass constructor. The static inflate and bind overloads all
 * resolve to item_crop_ratio through ViewDataBinding, and those that take no component pass
 * DataBindingUtil's default component.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class ItemCropRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * The subclass supplies the views already resolved and passes _localFieldCount on to
   * ViewDataBinding.
   */
  protected ItemCropRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned item is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ItemCropRatioBinding>inflateInternal(inflater, R.layout.item_crop_ratio, null, false, component);
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is required here. When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemCropRatioBinding>inflateInternal(inflater, R.layout.item_crop_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view tree as item_crop_ratio and casts the result to this type.
    return (ItemCropRatioBinding)bind(component, view, R.layout.item_crop_ratio);
  }
}
