/*
 * Declares the layer_fragment binding: final fields for the action bar views, the PhotoEditorView,
 * the control container and the progress bar, plus one bindable click listener whose setter the
 * implementation supplies. The static inflate and bind helpers resolve R.layout.layer_fragment
 * with the default binding component and return this type. The listener set here is applied by the
 * implementation's executeBindings to the close and save buttons.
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

/** Binding for R.layout.layer_fragment: one field per view the code looks up; the variable clickListener. */
public abstract class LayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView save;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditView;

  @NonNull
  public final android.widget.FrameLayout controlLayout;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressbar;

  /**
   * Bindable, so observers hear about it when the setter calls notifyPropertyChanged with
   * BR.clickListener; it is null until set.
   */
  @androidx.databinding.Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Implementations store the listener and schedule a rebind that applies it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Each view argument is stored as given; the constructor does no lookup or null check of its
   * own.
   */
  protected LayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout actionLayout, android.widget.ImageView close, android.widget.ImageView save, android.widget.TextView title, ja.burhanrashid52.photoeditor.PhotoEditorView photoEditView, android.widget.FrameLayout controlLayout, androidx.core.widget.ContentLoadingProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.close = close;
    this.save = save;
    this.title = title;
    this.photoEditView = photoEditView;
    this.controlLayout = controlLayout;
    this.progressbar = progressbar;
  }

  @NonNull
  public static LayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the binding wraps the layout's
    // root either way.
    return ViewDataBinding.<LayerFragmentBinding>inflateInternal(inflater, R.layout.layer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayerFragmentBinding>inflateInternal(inflater, R.layout.layer_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayerFragmentBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from layer_fragment, cast to this type.
    return (LayerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layer_fragment);
  }
}
