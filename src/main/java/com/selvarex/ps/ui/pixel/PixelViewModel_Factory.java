/*
 * Builds PixelViewModel for Dagger from a Context provider. create wraps the provider in a new
 * factory. get() reads the provider and passes the Context to newInstance.
 */
package com.selvarex.ps.ui.pixel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PixelViewModel_Factory implements Factory<PixelViewModel> {
  private final Provider<Context> contextProvider;

  public PixelViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PixelViewModel get() {
    // The provider is read on every call, so each get() returns a new PixelViewModel.
    return newInstance(contextProvider.get());
  }

  public static PixelViewModel_Factory create(Provider<Context> contextProvider) {
    return new PixelViewModel_Factory(contextProvider);
  }

  public static PixelViewModel newInstance(Context context) {
    return new PixelViewModel(context);
  }
}
