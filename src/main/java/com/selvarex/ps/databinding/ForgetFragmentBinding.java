/*
 * Gives typed access to a layout holding phone, code and password inputs, a text view for sending
 * a code, a change button and a toolbar. The static inflate methods build the tree from
 * R.layout.forget_fragment, and bind wraps a view already inflated from it. The plain overloads
 * pass DataBindingUtil's default component to the deprecated ones, which make the actual library
 * call. The six view fields are final and set once by the constructor.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.selvarex.ps.R;

public abstract class ForgetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final TextInputEditText codeInputText;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three TextInputEditText arguments share a type, so a subclass that swaps them still
   * compiles but gives each field the wrong input.
   */
  protected ForgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton changeButton, TextInputEditText codeInputText, TextInputEditText passwordInputText, TextInputEditText phoneInputText, TextView sendCodeTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.codeInputText = codeInputText;
    this.passwordInputText = passwordInputText;
    this.phoneInputText = phoneInputText;
    this.sendCodeTextView = sendCodeTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so callers need not supply a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is only measured against root's layout parameters and is
    // not added to it.
    return ViewDataBinding.<ForgetFragmentBinding>inflateInternal(inflater, R.layout.forget_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<ForgetFragmentBinding>inflateInternal(inflater, R.layout.forget_fragment, null, false, component);
  }

  public static ForgetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from forget_fragment, the layout id passed here.
    return (ForgetFragmentBinding)bind(component, view, R.layout.forget_fragment);
  }
}
