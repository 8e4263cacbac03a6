/*
 * Holds typed references to the views of the pixel_fragment layout, plus three bindable variables
 * (a PixelShapeInfo and two listeners) that a concrete subclass turns into view state. Callers get
 * an instance from inflate, which builds the view tree from R.layout.pixel_fragment, or from bind,
 * which attaches to a tree already inflated from that layout. Both hand the work to
 * ViewDataBinding with that layout id. The view fields are final and set once in the constructor.
 * The variables are only read here; the abstract setters write them and also schedule the
 * rebinding.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.selvarex.ps.R;
import com.selvarex.ps.ui.pixel.PixelShapeInfo;

/**
 * Abstract so that each variable setter, which must also mark the value changed and request a
 * rebind, is supplied by the concrete binding.
 */
public abstract class PixelFragmentBinding extends ViewDataBinding {
  /**
   * Every view field below is assigned once in the constructor and never reassigned, so a
   * reference taken early stays valid for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView addShape;

  @NonNull
  public final TextView alphaHit;

  @NonNull
  public final Slider alphaSlier;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView offsetHit;

  @NonNull
  public final Slider offsetSlier;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final TextView resolutionHit;

  @NonNull
  public final Slider resolutionSlier;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RecyclerView shapeRecyclerView;

  @NonNull
  public final TextView sizeHit;

  @NonNull
  public final Slider sizeSlier;

  @NonNull
  public final Group sliderGroup;

  /**
   * Source of the four slider values; null is allowed. This class only reads it, in getPixelInfo.
   */
  @Bindable
  protected PixelShapeInfo mPixelInfo;

  /**
   * Listener that the concrete binding hands to the sliders; null is allowed.
   */
  @Bindable
  protected Slider.OnChangeListener mSliderChangeListener;

  /**
   * Listener that the concrete binding hands to the clickable image views; null is allowed.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already resolved from the inflated tree, in field order; _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected PixelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ImageView addShape, TextView alphaHit, Slider alphaSlier,
      ImageView close, ConstraintLayout controlLayout, ImageView image, TextView offsetHit,
      Slider offsetSlier, ContentLoadingProgressBar progressbar, TextView resolutionHit,
      Slider resolutionSlier, ImageView save, RecyclerView shapeRecyclerView, TextView sizeHit,
      Slider sizeSlier, Group sliderGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.addShape = addShape;
    this.alphaHit = alphaHit;
    this.alphaSlier = alphaSlier;
    this.close = close;
    this.controlLayout = controlLayout;
    this.image = image;
    this.offsetHit = offsetHit;
    this.offsetSlier = offsetSlier;
    this.progressbar = progressbar;
    this.resolutionHit = resolutionHit;
    this.resolutionSlier = resolutionSlier;
    this.save = save;
    this.shapeRecyclerView = shapeRecyclerView;
    this.sizeHit = sizeHit;
    this.sizeSlier = sizeSlier;
    this.sliderGroup = sliderGroup;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setPixelInfo(@Nullable PixelShapeInfo pixelInfo);

  public abstract void setSliderChangeListener(@Nullable Slider.OnChangeListener sliderChangeListener);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last value passed to setPixelInfo, or null before any call.
   */
  @Nullable
  public PixelShapeInfo getPixelInfo() {
    return mPixelInfo;
  }

  @Nullable
  public Slider.OnChangeListener getSliderChangeListener() {
    return mSliderChangeListener;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning of
   * adding the inflated root to root.
   */
  @NonNull
  public static PixelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PixelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PixelFragmentBinding>inflateInternal(inflater, R.layout.pixel_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not added to any
   * container.
   */
  @NonNull
  public static PixelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PixelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PixelFragmentBinding>inflateInternal(inflater, R.layout.pixel_fragment, null, false, component);
  }

  /**
   * For a view tree inflated from pixel_fragment elsewhere; the cast in the overload below relies
   * on that layout id resolving to this binding type.
   */
  public static PixelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PixelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PixelFragmentBinding)bind(component, view, R.layout.pixel_fragment);
  }
}
