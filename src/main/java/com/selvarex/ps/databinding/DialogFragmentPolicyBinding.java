/*
 * Gives typed access to the four views of the dialog_fragment_policy layout: cancel and confirm
 * buttons plus title and message text. It has no bindable variables. The static inflate and bind
 * methods obtain the concrete binding through ViewDataBinding, whose constructor stores each view
 * once in a final field.
 */
package com.selvarex.ps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvarex.ps.R;

public abstract class DialogFragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The four views must come from the hierarchy under _root. _localFieldCount is forwarded as the
   * number of observable fields to track.
   */
  protected DialogFragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton, TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_policy under root. With attachToRoot false, root only provides
    // layout parameters and the caller must attach the view.
    return ViewDataBinding.<DialogFragmentPolicyBinding>inflateInternal(inflater, R.layout.dialog_fragment_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<DialogFragmentPolicyBinding>inflateInternal(inflater, R.layout.dialog_fragment_policy, null, false, component);
  }

  public static DialogFragmentPolicyBinding bind(@NonNull View view) {
    // Binds to an already inflated layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_fragment_policy layout. The cast relies on the
    // returned binding belonging to that layout.
    return (DialogFragmentPolicyBinding)bind(component, view, R.layout.dialog_fragment_policy);
  }
}
