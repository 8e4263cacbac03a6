/*
 * Declares the binding for item_picker_picture: four views (constraintLayout, image, name,
 * pickedCount) plus two bindable values, a Picture and an Integer position. Callers set the values
 * through the abstract setters, which a subclass implements. The getters return whatever was last
 * stored there, or null before any set. Instances come from the inflate overloads, which default
 * the component through DataBindingUtil.getDefaultComponent(), or from bind for a view already
 * inflated from this layout.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;
import com.selvarex.ps.ui.picker.Picture;

public abstract class ItemPickerPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pickedCount;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Picture mPicture;

  /**
   * The four views arrive in the order in which the subclass reads them from its mapped array.
   */
  protected ItemPickerPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView image, TextView name, TextView pickedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.name = name;
    this.pickedCount = pickedCount;
  }

  /**
   * Null is accepted, and no range is checked here.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Null is accepted; what happens to the views then depends on the subclass.
   */
  public abstract void setPicture(@Nullable Picture picture);

  @Nullable
  public Picture getPicture() {
    return mPicture;
  }

  @NonNull
  public static ItemPickerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build
    // around it.
    return ViewDataBinding.<ItemPickerPictureBinding>inflateInternal(inflater, R.layout.item_picker_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickerPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is not attached anywhere, so the caller adds binding.getRoot() itself.
    return ViewDataBinding.<ItemPickerPictureBinding>inflateInternal(inflater, R.layout.item_picker_picture, null, false, component);
  }

  public static ItemPickerPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickerPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_picker_picture yields a binding of this type for the cast.
    return (ItemPickerPictureBinding)bind(component, view, R.layout.item_picker_picture);
  }
}
