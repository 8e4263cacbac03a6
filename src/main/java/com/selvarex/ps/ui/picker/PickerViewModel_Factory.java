/*
 * Builds PickerViewModel for Dagger from a Context provider. create wraps the provider in a new
 * factory. get() reads the provider and passes the Context to newInstance.
 */
package com.selvarex.ps.ui.picker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickerViewModel_Factory implements Factory<PickerViewModel> {
  private final Provider<Context> contextProvider;

  public PickerViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PickerViewModel get() {
    // The provider is read on every call, so each get() returns a new PickerViewModel.
    return newInstance(contextProvider.get());
  }

  public static PickerViewModel_Factory create(Provider<Context> contextProvider) {
    return new PickerViewModel_Factory(contextProvider);
  }

  public static PickerViewModel newInstance(Context context) {
    return new PickerViewModel(context);
  }
}
