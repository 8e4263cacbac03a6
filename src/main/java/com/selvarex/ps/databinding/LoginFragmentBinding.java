/*
 * Gives typed access to the seven named views of the login_fragment layout and offers the static
 * ways to get an instance. Callers either inflate R.layout.login_fragment through one of the
 * inflate overloads or attach to an already inflated view with bind. Both paths end in
 * ViewDataBinding, which builds the concrete subclass and hands the found views to the protected
 * constructor. The layout declares no variables, so the binding serves only to reach its views.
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

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetTextView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view once in a final field, so a binding always points at the views it was built
   * with. The first three arguments go unchanged to ViewDataBinding.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetTextView, AppCompatButton loginButton, TextInputEditText passwordInputText, TextInputEditText phoneInputText, TextView policyTextView, TextView registerTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetTextView = forgetTextView;
    this.loginButton = loginButton;
    this.passwordInputText = passwordInputText;
    this.phoneInputText = phoneInputText;
    this.policyTextView = policyTextView;
    this.registerTextView = registerTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component, so this overload behaves like the four-argument one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters; the view is not added to it.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from login_fragment, since bind resolves the
    // binding by the layout id given here.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
