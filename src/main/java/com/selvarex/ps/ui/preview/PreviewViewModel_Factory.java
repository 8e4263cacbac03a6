/*
 * Builds PreviewViewModel objects for Dagger from a Context provider, giving a new view model on
 * each get call.
 */
package com.selvarex.ps.ui.preview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<Context> contextProvider;

  public PreviewViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewViewModel get() {
    // The Context is fetched here on every call rather than stored, so the provider's scope
    // decides which Context each view model receives.
    return newInstance(contextProvider.get());
  }

  public static PreviewViewModel_Factory create(Provider<Context> contextProvider) {
    return new PreviewViewModel_Factory(contextProvider);
  }

  public static PreviewViewModel newInstance(Context context) {
    return new PreviewViewModel(context);
  }
}
