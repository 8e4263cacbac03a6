/*
 * Supplies ThinViewModel objects to Dagger by reading a Context from the stored provider and
 * passing it to the view model's constructor.
 */
package com.selvarex.ps.ui.thin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThinViewModel_Factory implements Factory<ThinViewModel> {
  private final Provider<Context> contextProvider;

  public ThinViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThinViewModel get() {
    // A fresh Context lookup and a new view model come from each get call.
    return newInstance(contextProvider.get());
  }

  public static ThinViewModel_Factory create(Provider<Context> contextProvider) {
    return new ThinViewModel_Factory(contextProvider);
  }

  public static ThinViewModel newInstance(Context context) {
    return new ThinViewModel(context);
  }
}
