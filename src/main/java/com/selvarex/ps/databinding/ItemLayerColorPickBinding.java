/*
 * Holds the one view, colorView, of the item_layer_color_pick layout and offers static ways to get
 * an instance. You can either inflate the layout or bind a view already inflated from it. Each
 * shorter overload fills in DataBindingUtil.getDefaultComponent() and hands off to the overload
 * that takes an explicit component, and only that overload calls into ViewDataBinding.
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

public abstract class ItemLayerColorPickBinding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  /**
   * Subclasses pass in the view they located as colorView, and the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected ItemLayerColorPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
  }

  @NonNull
  public static ItemLayerColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout params, and the caller must add the view.
    return ViewDataBinding.<ItemLayerColorPickBinding>inflateInternal(inflater, R.layout.item_layer_color_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayerColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayerColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<ItemLayerColorPickBinding>inflateInternal(inflater, R.layout.item_layer_color_pick, null, false, component);
  }

  public static ItemLayerColorPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerColorPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_layer_color_pick, so that bind yields
    // this layout's binding type.
    return (ItemLayerColorPickBinding)bind(component, view, R.layout.item_layer_color_pick);
  }
}
