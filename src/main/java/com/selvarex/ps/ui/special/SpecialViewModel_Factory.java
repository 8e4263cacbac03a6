/*
 * Builds SpecialViewModel objects for Dagger from a Context provider, giving a new view model on
 * each get call.
 */
package com.selvarex.ps.ui.special;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialViewModel_Factory implements Factory<SpecialViewModel> {
  private final Provider<Context> contextProvider;

  public SpecialViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialViewModel get() {
    // The Context is fetched here on every call rather than stored, so the provider's scope
    // decides which Context each view model receives.
    return newInstance(contextProvider.get());
  }

  public static SpecialViewModel_Factory create(Provider<Context> contextProvider) {
    return new SpecialViewModel_Factory(contextProvider);
  }

  public static SpecialViewModel newInstance(Context context) {
    return new SpecialViewModel(context);
  }
}
