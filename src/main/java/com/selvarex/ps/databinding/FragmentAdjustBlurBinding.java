/*
 * Declares typed fields for a layout holding a RadioGroup and three RadioButtons: gaussian,
 * bilateral and crosshatch. inflate builds the tree from R.layout.fragment_adjust_blur, and bind
 * wraps a view already inflated from it. Both paths use DataBindingUtil's default component. The
 * fields are final and set once by the constructor.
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

/** Binding for R.layout.fragment_adjust_blur: one field per view the code looks up; no variables. */
public abstract class FragmentAdjustBlurBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.RadioButton gaussian;

  @NonNull
  public final android.widget.RadioButton bilateral;

  @NonNull
  public final android.widget.RadioButton crosshatch;

  /**
   * The three RadioButton arguments share a type, so their order must match the subclass's casts
   * or the fields point at the wrong buttons.
   */
  protected FragmentAdjustBlurBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup radioGroup, android.widget.RadioButton gaussian, android.widget.RadioButton bilateral, android.widget.RadioButton crosshatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.gaussian = gaussian;
    this.bilateral = bilateral;
    this.crosshatch = crosshatch;
  }

  @NonNull
  public static FragmentAdjustBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the tree is not added to it.
    return ViewDataBinding.<FragmentAdjustBlurBinding>inflateInternal(inflater, R.layout.fragment_adjust_blur, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdjustBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentAdjustBlurBinding>inflateInternal(inflater, R.layout.fragment_adjust_blur, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAdjustBlurBinding bind(@NonNull View view) {
    // The cast assumes view came from fragment_adjust_blur.
    return (FragmentAdjustBlurBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adjust_blur);
  }
}
