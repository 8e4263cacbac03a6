/*
 * Builds SplicingViewModel objects for Dagger from a Context provider, giving a new view model on
 * each get call.
 */
package com.selvarex.ps.ui.splicing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplicingViewModel_Factory implements Factory<SplicingViewModel> {
  private final Provider<Context> contextProvider;

  public SplicingViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplicingViewModel get() {
    // The Context is fetched here on every call rather than stored, so the provider's scope
    // decides which Context each view model receives.
    return newInstance(contextProvider.get());
  }

  public static SplicingViewModel_Factory create(Provider<Context> contextProvider) {
    return new SplicingViewModel_Factory(contextProvider);
  }

  public static SplicingViewModel newInstance(Context context) {
    return new SplicingViewModel(context);
  }
}
