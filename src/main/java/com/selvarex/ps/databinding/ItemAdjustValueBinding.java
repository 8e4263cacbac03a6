/*
 * Base binding type for the item_adjust_value layout. It exposes an ImageView and a TextView and
 * holds two bindable variables, an AdjustFilter and a ValueFilterListener. The setters are
 * abstract, so a subclass decides how a change is recorded and rebound, and the getters just
 * return the protected fields. The static inflate and bind overloads resolve to item_adjust_value,
 * and those without a component use DataBindingUtil's default one.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;
import com.selvarex.ps.ui.adjust.AdjustFilter;
import com.selvarex.ps.ui.adjust.AdjustValueAdapter;

public abstract class ItemAdjustValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Protected so the subclass setter can write it directly. The getter below returns whatever is
   * stored here.
   */
  @Bindable
  protected AdjustFilter mAdjustFilter;

  /**
   * Also read straight from the field by the subclass, so a value only becomes visible once a
   * setter has stored it.
   */
  @Bindable
  protected AdjustValueAdapter.ValueFilterListener mPickedListener;

  protected ItemAdjustValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  /**
   * getAdjustFilter reads mAdjustFilter, so an implementation has to store the value in that field
   * for the getter to see it.
   */
  public abstract void setAdjustFilter(@Nullable AdjustFilter adjustFilter);

  @Nullable
  public AdjustFilter getAdjustFilter() {
    return mAdjustFilter;
  }

  /**
   * Same contract as setAdjustFilter, with mPickedListener as the backing field.
   */
  public abstract void setPickedListener(@Nullable AdjustValueAdapter.ValueFilterListener pickedListener);

  @Nullable
  public AdjustValueAdapter.ValueFilterListener getPickedListener() {
    return mPickedListener;
  }

  @NonNull
  public static ItemAdjustValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the item root comes back detached.
    return ViewDataBinding.<ItemAdjustValueBinding>inflateInternal(inflater, R.layout.item_adjust_value, null, false, component);
  }

  @NonNull
  public static ItemAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is @NonNull. attachToRoot decides whether the inflated item is added to it or root
    // only supplies layout params.
    return ViewDataBinding.<ItemAdjustValueBinding>inflateInternal(inflater, R.layout.item_adjust_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdjustValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree laid out from item_adjust_value and casts it to this type.
    return (ItemAdjustValueBinding)bind(component, view, R.layout.item_adjust_value);
  }
}
