/*
 * Builds AdjustViewModel objects from a Context provider. Each get call fetches a Context and
 * constructs a fresh view model through newInstance, so nothing is cached.
 */
package com.selvarex.ps.ui.adjust;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustViewModel_Factory implements Factory<AdjustViewModel> {
  private final Provider<Context> contextProvider;

  public AdjustViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AdjustViewModel_Factory create(Provider<Context> contextProvider) {
    return new AdjustViewModel_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the view model without going through a
   * provider.
   */
  public static AdjustViewModel newInstance(Context context) {
    return new AdjustViewModel(context);
  }
}
