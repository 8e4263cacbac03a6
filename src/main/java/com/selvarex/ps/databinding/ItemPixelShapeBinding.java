/*
 * Wraps the single ImageView named image in item_pixel_shape and offers the usual ways to obtain
 * the binding: inflate the layout, optionally with a parent, or bind an existing view. Each
 * variant without a component looks up DataBindingUtil.getDefaultComponent() and forwards to its
 * explicit-component twin. Only those twins call ViewDataBinding, passing
 * R.layout.item_pixel_shape.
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

public abstract class ItemPixelShapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Subclasses hand over the located ImageView, and the field count is passed straight to
   * ViewDataBinding.
   */
  protected ItemPixelShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemPixelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPixelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the view to root. Otherwise root, if given, only
    // shapes the layout params.
    return ViewDataBinding.<ItemPixelShapeBinding>inflateInternal(inflater, R.layout.item_pixel_shape, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPixelShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPixelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, leaving placement to the caller.
    return ViewDataBinding.<ItemPixelShapeBinding>inflateInternal(inflater, R.layout.item_pixel_shape, null, false, component);
  }

  public static ItemPixelShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPixelShapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_pixel_shape; any other layout breaks the cast.
    return (ItemPixelShapeBinding)bind(component, view, R.layout.item_pixel_shape);
  }
}
