/*
 * Declares the item_style binding: a public image view, the bindable style path and a setter left
 * to the implementation, plus static inflate and bind helpers that resolve R.layout.item_style
 * with the default binding component.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

/** Binding for R.layout.item_style: the style's picture, shown from its asset path `style`. */
public abstract class ItemStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  /**
   * Written only through setStyle in the implementation; getStyle returns the last value set, or
   * null before any call.
   */
  @Bindable
  protected String mStyle;

  protected ItemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setStyle(@Nullable String style);

  @Nullable
  public String getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; either way, the returned
    // binding wraps the layout's own root view.
    return ViewDataBinding.<ItemStyleBinding>inflateInternal(inflater, R.layout.item_style, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, the same as passing a null root and attachToRoot false.
    return ViewDataBinding.<ItemStyleBinding>inflateInternal(inflater, R.layout.item_style, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStyleBinding bind(@NonNull View view) {
    // For a view already inflated from item_style; the result is cast to this type.
    return (ItemStyleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_style);
  }
}
