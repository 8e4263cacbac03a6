/*
 * Builds SegmentationViewModel objects for Dagger from a Context provider, giving a new view model
 * on each get call.
 */
package com.selvarex.ps.ui.segmentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationViewModel_Factory implements Factory<SegmentationViewModel> {
  private final Provider<Context> contextProvider;

  public SegmentationViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SegmentationViewModel get() {
    // The Context is resolved from the provider on every call instead of being kept, so each view
    // model gets whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SegmentationViewModel_Factory create(Provider<Context> contextProvider) {
    return new SegmentationViewModel_Factory(contextProvider);
  }

  public static SegmentationViewModel newInstance(Context context) {
    return new SegmentationViewModel(context);
  }
}
