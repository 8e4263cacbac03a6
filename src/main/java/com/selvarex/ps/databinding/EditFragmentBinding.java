/*
 * Gives typed access to the views of the edit_fragment layout: an image, a recycler view, undo and
 * redo buttons, and close and save images. It also holds one bindable click listener. The static
 * inflate and bind methods obtain the concrete subclass through ViewDataBinding, whose constructor
 * sets each final view field once. setClickListener is left to that subclass, and getClickListener
 * returns what it stored.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarex.ps.R;

public abstract class EditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton redo;

  @NonNull
  public final ImageView save;

  @NonNull
  public final AppCompatImageButton undo;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Every view argument must belong to the hierarchy under _root. _localFieldCount is passed on as
   * the count of observable fields.
   */
  protected EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ImageView close, ImageView image, RecyclerView recyclerView,
      AppCompatImageButton redo, ImageView save, AppCompatImageButton undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.close = close;
    this.image = image;
    this.recyclerView = recyclerView;
    this.redo = redo;
    this.save = save;
    this.undo = undo;
  }

  /**
   * Subclasses store the listener and apply it to the layout's clickable views on the next rebind.
   * Null is allowed.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_fragment under root. Unless attachToRoot is true, root only supplies layout
    // parameters.
    return ViewDataBinding.<EditFragmentBinding>inflateInternal(inflater, R.layout.edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<EditFragmentBinding>inflateInternal(inflater, R.layout.edit_fragment, null, false, component);
  }

  public static EditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an already inflated edit_fragment layout. The cast assumes bind returns
    // a binding for that layout.
    return (EditFragmentBinding)bind(component, view, R.layout.edit_fragment);
  }
}
