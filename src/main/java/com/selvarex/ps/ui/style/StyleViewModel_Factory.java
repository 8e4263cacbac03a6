/*
 * Supplies StyleViewModel objects to Dagger by passing a Context from the held provider into the
 * view model's constructor.
 */
package com.selvarex.ps.ui.style;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleViewModel_Factory implements Factory<StyleViewModel> {
  private final Provider<Context> contextProvider;

  public StyleViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StyleViewModel get() {
    // The Context lookup and the construction both happen on every get call, so no instance is
    // reused.
    return newInstance(contextProvider.get());
  }

  public static StyleViewModel_Factory create(Provider<Context> contextProvider) {
    return new StyleViewModel_Factory(contextProvider);
  }

  public static StyleViewModel newInstance(Context context) {
    return new StyleViewModel(context);
  }
}
