/*
 * Declares the binding for item_special_effect: an ImageView image, a TextView name, and two
 * bindable values, a SpecialEffect and a SpecialAdapter.SpecialClickListener. Callers pass values
 * through the abstract setters that a subclass implements, and the getters return the last stored
 * value or null. Instances come from the inflate overloads or from bind on an existing view.
 * Overloads without a component default it through DataBindingUtil.getDefaultComponent().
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
import com.selvarex.ps.ui.special.SpecialAdapter;
import com.selvarex.ps.ui.special.SpecialEffect;

public abstract class ItemSpecialEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected SpecialEffect mSpecial;

  @Bindable
  protected SpecialAdapter.SpecialClickListener mListener;

  /**
   * Subclasses pass image and name in this order; the field count goes unchanged to
   * ViewDataBinding.
   */
  protected ItemSpecialEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  /**
   * Null is accepted; its effect on the views depends on the subclass.
   */
  public abstract void setSpecial(@Nullable SpecialEffect special);

  @Nullable
  public SpecialEffect getSpecial() {
    return mSpecial;
  }

  /**
   * The listener is stored like any other variable, and null is allowed.
   */
  public abstract void setListener(@Nullable SpecialAdapter.SpecialClickListener listener);

  @Nullable
  public SpecialAdapter.SpecialClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemSpecialEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<ItemSpecialEffectBinding>inflateInternal(inflater, R.layout.item_special_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<ItemSpecialEffectBinding>inflateInternal(inflater, R.layout.item_special_effect, null, false, component);
  }

  public static ItemSpecialEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemSpecialEffectBinding holds only for views inflated from item_special_effect.
    return (ItemSpecialEffectBinding)bind(component, view, R.layout.item_special_effect);
  }
}
