/*
 * Holds typed references to the views of the preview_fragment layout and one bindable click
 * listener, which a concrete subclass applies to the views. The inflate and bind forms all resolve
 * through ViewDataBinding with R.layout.preview_fragment. The forms without a component argument
 * use the default DataBindingComponent. View fields are fixed at construction; the listener is
 * only read here.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class PreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatButton share;

  /**
   * Listener that the concrete binding attaches to the save and share buttons; null is allowed.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive already resolved from the inflated tree; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected PreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlLayout, ImageView image, ContentLoadingProgressBar progressbar,
      AppCompatButton save, AppCompatButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.image = image;
    this.progressbar = progressbar;
    this.save = save;
    this.share = share;
  }

  /**
   * Implementations store the listener, mark it changed and request a rebind, so the buttons
   * change on the next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot true adds the inflated root to root, as with LayoutInflater.
   */
  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewFragmentBinding>inflateInternal(inflater, R.layout.preview_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so nothing is attached.
   */
  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewFragmentBinding>inflateInternal(inflater, R.layout.preview_fragment, null, false, component);
  }

  /**
   * The tree must come from preview_fragment, since the overload below casts the result to this
   * type.
   */
  public static PreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewFragmentBinding)bind(component, view, R.layout.preview_fragment);
  }
}
