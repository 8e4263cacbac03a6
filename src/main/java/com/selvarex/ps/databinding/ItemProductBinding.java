/*
 * Exposes six views of item_product: contentLayout as a LinearLayout and five TextViews named
 * currentPrice, descHit, hot, name and originalPrice. The binding has no variables, so callers
 * fill these views directly through the public final fields. Instances come from inflate, with or
 * without a parent, or from bind on an already inflated view. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it explicitly.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView descHit;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originalPrice;

  /**
   * The constructor takes the six views in a fixed order and assigns each to the field of the same
   * name. Swapping two TextView arguments would compile but bind the wrong views.
   */
  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView currentPrice, TextView descHit, TextView hot,
      TextView name, TextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.currentPrice = currentPrice;
    this.descHit = descHit;
    this.hot = hot;
    this.name = name;
    this.originalPrice = originalPrice;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view joins root. With false, root only
    // sets layout params.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from item_product.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
