/*
 * Declares the layer_text_control_layout binding: final fields for the text input layout, its edit
 * field and the text colour list, plus a bindable ObservableInt for the text colour whose setter
 * the implementation supplies. The static inflate and bind helpers resolve
 * R.layout.layer_text_control_layout with the default binding component. Code that holds the
 * ObservableInt can change the colour later without calling the setter again, because the
 * implementation observes it.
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

/** Binding for R.layout.layer_text_control_layout: one field per view the code looks up; the variable textColorInt. */
public abstract class LayerTextControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textInputEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView textColorRecycler;

  /**
   * Null until setTextColorInt is called; while it is null, the implementation shows white text.
   */
  @androidx.databinding.Bindable
  protected androidx.databinding.ObservableInt mTextColorInt;

  /**
   * Implementations register for changes on the given ObservableInt, so later set calls on it also
   * rebind.
   */
  public abstract void setTextColorInt(@Nullable androidx.databinding.ObservableInt textColorInt);

  @Nullable
  public androidx.databinding.ObservableInt getTextColorInt() {
    return mTextColorInt;
  }

  /**
   * Stores each mapped view as given; the local field count is passed on to ViewDataBinding.
   */
  protected LayerTextControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText textInputEdit, androidx.recyclerview.widget.RecyclerView textColorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.textInputEdit = textInputEdit;
    this.textColorRecycler = textColorRecycler;
  }

  @NonNull
  public static LayerTextControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the binding wraps the layout's
    // root either way.
    return ViewDataBinding.<LayerTextControlLayoutBinding>inflateInternal(inflater, R.layout.layer_text_control_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerTextControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayerTextControlLayoutBinding>inflateInternal(inflater, R.layout.layer_text_control_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayerTextControlLayoutBinding bind(@NonNull View view) {
    // The view must come from layer_text_control_layout; the result is cast to this type.
    return (LayerTextControlLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layer_text_control_layout);
  }
}
