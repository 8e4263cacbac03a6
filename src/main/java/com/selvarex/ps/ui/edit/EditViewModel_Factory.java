/*
 * Builds EditViewModel objects from a Context provider. Every get call fetches a Context and
 * constructs a new view model through newInstance, without caching.
 */
package com.selvarex.ps.ui.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<Context> contextProvider;

  public EditViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static EditViewModel_Factory create(Provider<Context> contextProvider) {
    return new EditViewModel_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the view model directly.
   */
  public static EditViewModel newInstance(Context context) {
    return new EditViewModel(context);
  }
}
