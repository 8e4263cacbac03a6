/*
 * Builds CartoonViewModel objects from a Context provider. Every get call fetches a Context and
 * constructs a new view model through newInstance, so no instance is reused between calls.
 */
package com.selvarex.ps.ui.cartoon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartoonViewModel_Factory implements Factory<CartoonViewModel> {
  private final Provider<Context> contextProvider;

  public CartoonViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartoonViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static CartoonViewModel_Factory create(Provider<Context> contextProvider) {
    return new CartoonViewModel_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the view model directly.
   */
  public static CartoonViewModel newInstance(Context context) {
    return new CartoonViewModel(context);
  }
}
