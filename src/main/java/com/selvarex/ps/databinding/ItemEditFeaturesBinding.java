/*
 * Base binding type for the item_edit_features layout. It exposes a TextView named features and an
 * ImageView as public final fields, set once in the constructor. Every static inflate and bind
 * overload resolves to item_edit_features through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class ItemEditFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView features;

  @NonNull
  public final ImageView image;

  /**
   * The TextView comes before the ImageView here, so a subclass must pass its views in that order.
   */
  protected ItemEditFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView features, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.features = features;
    this.image = image;
  }

  @NonNull
  public static ItemEditFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated item comes back detached.
    return ViewDataBinding.<ItemEditFeaturesBinding>inflateInternal(inflater, R.layout.item_edit_features, null, false, component);
  }

  @NonNull
  public static ItemEditFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null. attachToRoot decides whether the new item is added to it.
    return ViewDataBinding.<ItemEditFeaturesBinding>inflateInternal(inflater, R.layout.item_edit_features, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_edit_features view tree and casts the result to this type.
    return (ItemEditFeaturesBinding)bind(component, view, R.layout.item_edit_features);
  }
}
