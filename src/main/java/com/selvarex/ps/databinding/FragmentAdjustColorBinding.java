/*
 * Declares a single typed field for the ColorPalette view in R.layout.fragment_adjust_color.
 * inflate builds that layout with DataBindingUtil's default component, and bind wraps a view
 * already inflated from it. The field is final and set once by the constructor.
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

/** Binding for R.layout.fragment_adjust_color: one field per view the code looks up; no variables. */
public abstract class FragmentAdjustColorBinding extends ViewDataBinding {
  @NonNull
  public final com.velrinex.picture.adjust.ColorPalette colorPalette;

  /**
   * The ColorPalette arrives already found in the layout, and _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  protected FragmentAdjustColorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velrinex.picture.adjust.ColorPalette colorPalette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPalette = colorPalette;
  }

  @NonNull
  public static FragmentAdjustColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAdjustColorBinding>inflateInternal(inflater, R.layout.fragment_adjust_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdjustColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentAdjustColorBinding>inflateInternal(inflater, R.layout.fragment_adjust_color, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAdjustColorBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_adjust_color.
    return (FragmentAdjustColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adjust_color);
  }
}
