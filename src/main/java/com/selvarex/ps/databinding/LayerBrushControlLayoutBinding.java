/*
 * Declares the layer_brush_control_layout binding, which exposes the size slider, the alpha slider
 * and the colour list as final fields that the constructor fills from the mapped views. The static
 * inflate overloads inflate R.layout.layer_brush_control_layout with the default binding
 * component, and bind wraps a view already inflated from it. The layout has no variables.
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

/** Binding for R.layout.layer_brush_control_layout: one field per view the code looks up; no variables. */
public abstract class LayerBrushControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.slider.Slider sizeSlider;

  @NonNull
  public final com.google.android.material.slider.Slider alphaSlider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView colorRecyclerView;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected LayerBrushControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.slider.Slider sizeSlider, com.google.android.material.slider.Slider alphaSlider, androidx.recyclerview.widget.RecyclerView colorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeSlider = sizeSlider;
    this.alphaSlider = alphaSlider;
    this.colorRecyclerView = colorRecyclerView;
  }

  @NonNull
  public static LayerBrushControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with attachToRoot false,
    // root only supplies layout params and may be null.
    return ViewDataBinding.<LayerBrushControlLayoutBinding>inflateInternal(inflater, R.layout.layer_brush_control_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerBrushControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, the same as a null root with attachToRoot false.
    return ViewDataBinding.<LayerBrushControlLayoutBinding>inflateInternal(inflater, R.layout.layer_brush_control_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayerBrushControlLayoutBinding bind(@NonNull View view) {
    // The view must come from layer_brush_control_layout; the returned binding is cast to this
    // type.
    return (LayerBrushControlLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layer_brush_control_layout);
  }
}
