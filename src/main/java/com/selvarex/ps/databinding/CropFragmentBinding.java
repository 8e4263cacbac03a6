/*
 * Gives typed access to the views of the crop_fragment layout and holds one bindable click
 * listener. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding, which returns the concrete subclass. The constructor stores each view once in a
 * final field. Callers then pass a listener to setClickListener, which the subclass implements and
 * applies to the layout's clickable views on the next rebind.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrinex.picture.crop.UCropView;
import com.velrinex.picture.crop.widget.HorizontalProgressWheelView;
import com.selvarex.ps.R;

/**
 * The view fields are final and set only in the constructor, so they stay the same for the
 * binding's whole lifetime.
 */
public abstract class CropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatImageButton cancelDress;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final HorizontalProgressWheelView horizontalProgress;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final AppCompatImageButton rotate90Angle;

  @NonNull
  public final ImageView save;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. Each view argument must come from the same inflated hierarchy as _root.
   */
  protected CropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, AppCompatImageButton cancelDress, ImageView close,
      ConstraintLayout controlLayout, UCropView cropView,
      HorizontalProgressWheelView horizontalProgress, ContentLoadingProgressBar progressbar,
      RecyclerView ratioRecyclerView, TextView rotate, AppCompatImageButton rotate90Angle,
      ImageView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.cancelDress = cancelDress;
    this.close = close;
    this.controlLayout = controlLayout;
    this.cropView = cropView;
    this.horizontalProgress = horizontalProgress;
    this.progressbar = progressbar;
    this.ratioRecyclerView = ratioRecyclerView;
    this.rotate = rotate;
    this.rotate90Angle = rotate90Angle;
    this.save = save;
  }

  /**
   * Implementations store the listener and schedule a rebind. Null is accepted and leaves the
   * views without a click listener on the next pass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates crop_fragment under root. With attachToRoot false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<CropFragmentBinding>inflateInternal(inflater, R.layout.crop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<CropFragmentBinding>inflateInternal(inflater, R.layout.crop_fragment, null, false, component);
  }

  public static CropFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated crop_fragment layout. The cast relies on
    // bind returning a binding for that layout.
    return (CropFragmentBinding)bind(component, view, R.layout.crop_fragment);
  }
}
