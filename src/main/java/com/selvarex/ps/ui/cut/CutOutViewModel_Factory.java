/*
 * Builds CutOutViewModel objects from a Context provider. Each get call fetches a Context and
 * constructs a new view model through newInstance, so nothing is cached between calls.
 */
package com.selvarex.ps.ui.cut;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutOutViewModel_Factory implements Factory<CutOutViewModel> {
  private final Provider<Context> contextProvider;

  public CutOutViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CutOutViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static CutOutViewModel_Factory create(Provider<Context> contextProvider) {
    return new CutOutViewModel_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the view model without a provider.
   */
  public static CutOutViewModel newInstance(Context context) {
    return new CutOutViewModel(context);
  }
}
