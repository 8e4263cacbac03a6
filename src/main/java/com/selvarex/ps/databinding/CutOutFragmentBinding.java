/*
 * Gives typed access to the views of the cut_out_fragment layout: a drawing view inside a gesture
 * layout, a slider with its hint text, a radio group of three modes, undo and redo buttons, and
 * close and save images. It also holds one bindable click listener. The static inflate and bind
 * methods obtain the concrete subclass through ViewDataBinding, whose constructor fills each final
 * view field once. Callers then pass a listener to setClickListener, which the subclass applies to
 * the clickable views on the next rebind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.velrinex.picture.cutout.DrawView;
import com.google.android.material.slider.Slider;
import com.selvarex.ps.R;

/**
 * The view fields are assigned only in the constructor and never change afterwards.
 */
public abstract class CutOutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RadioButton autoRadio;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final GestureFrameLayout gestureFrameLayout;

  @NonNull
  public final RadioButton manualRadio;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button redo;

  @NonNull
  public final ImageView save;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView slierHit;

  @NonNull
  public final Button undo;

  @NonNull
  public final RadioButton zoomRadio;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The views must all belong to the hierarchy under _root. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected CutOutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, RadioButton autoRadio, ImageView close,
      ConstraintLayout controlLayout, DrawView drawView, GestureFrameLayout gestureFrameLayout,
      RadioButton manualRadio, ContentLoadingProgressBar progressbar, RadioGroup radioGroup,
      Button redo, ImageView save, Slider slider, TextView slierHit, Button undo,
      RadioButton zoomRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.autoRadio = autoRadio;
    this.close = close;
    this.controlLayout = controlLayout;
    this.drawView = drawView;
    this.gestureFrameLayout = gestureFrameLayout;
    this.manualRadio = manualRadio;
    this.progressbar = progressbar;
    this.radioGroup = radioGroup;
    this.redo = redo;
    this.save = save;
    this.slider = slider;
    this.slierHit = slierHit;
    this.undo = undo;
    this.zoomRadio = zoomRadio;
  }

  /**
   * Implementations store the listener and schedule a rebind. Passing null leaves the views
   * without a click listener after that pass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cut_out_fragment with root as the parent. When attachToRoot is false, root only
    // provides layout parameters and the caller adds the view.
    return ViewDataBinding.<CutOutFragmentBinding>inflateInternal(inflater, R.layout.cut_out_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CutOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<CutOutFragmentBinding>inflateInternal(inflater, R.layout.cut_out_fragment, null, false, component);
  }

  public static CutOutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutOutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cut_out_fragment layout, and the cast assumes the
    // returned binding matches it.
    return (CutOutFragmentBinding)bind(component, view, R.layout.cut_out_fragment);
  }
}
