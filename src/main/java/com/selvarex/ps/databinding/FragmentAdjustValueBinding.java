/*
 * Gives callers a typed handle on R.layout.fragment_adjust_value. Both inflate overloads and bind
 * go through ViewDataBinding with DataBindingUtil.getDefaultComponent(), and the concrete subclass
 * fills recyclerView once through the protected constructor.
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

/** Binding for R.layout.fragment_adjust_value: one field per view the code looks up; no variables. */
public abstract class FragmentAdjustValueBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentAdjustValueBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAdjustValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the one-argument overload below
    // passes a null root and false, so its view comes back detached.
    return ViewDataBinding.<FragmentAdjustValueBinding>inflateInternal(inflater, R.layout.fragment_adjust_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdjustValueBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAdjustValueBinding>inflateInternal(inflater, R.layout.fragment_adjust_value, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAdjustValueBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_adjust_value, since bind looks the
    // binding class up by that layout id.
    return (FragmentAdjustValueBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adjust_value);
  }
}
