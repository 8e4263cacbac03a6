/*
 * Base binding type for the item_filter_effect layout. It holds an ImageView and a TextView as
 * public final fields, assigned once from a subclass constructor. The static inflate and bind
 * overloads resolve to item_filter_effect through ViewDataBinding, and the overloads without a
 * component supply DataBindingUtil's default component.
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

public abstract class ItemFilterEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * The views arrive already resolved, and _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ItemFilterEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static ItemFilterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned item root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemFilterEffectBinding>inflateInternal(inflater, R.layout.item_filter_effect, null, false, component);
  }

  @NonNull
  public static ItemFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null. When attachToRoot is false, it only supplies layout params.
    return ViewDataBinding.<ItemFilterEffectBinding>inflateInternal(inflater, R.layout.item_filter_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_filter_effect view tree and casts the result to this type.
    return (ItemFilterEffectBinding)bind(component, view, R.layout.item_filter_effect);
  }
}
