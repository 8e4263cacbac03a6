/*
 * Gives typed access to the four views of picker_fragment: the TextView emptyHit, a LinearLayout,
 * a RecyclerView and a Toolbar. The layout declares no variables. Instances come from the inflate
 * overloads, which inflate R.layout.picker_fragment, or from bind on a view already inflated from
 * it. Either way ViewDataBinding builds the subclass, which passes the found views to the
 * protected constructor.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvarex.ps.R;

public abstract class PickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHit;

  /**
   * Holds the view from slot 0 of the subclass's array, the root of the layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view once; the subclass passes them in the parameter order declared here.
   */
  protected PickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyHit, LinearLayout layout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHit = emptyHit;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot false only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickerFragmentBinding>inflateInternal(inflater, R.layout.picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the caller must add the returned root to a container.
    return ViewDataBinding.<PickerFragmentBinding>inflateInternal(inflater, R.layout.picker_fragment, null, false, component);
  }

  public static PickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from picker_fragment.
    return (PickerFragmentBinding)bind(component, view, R.layout.picker_fragment);
  }
}
