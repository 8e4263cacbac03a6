/*
 * Hands KeyModule's key string to Dagger through one shared factory held in InstanceHolder; get
 * and the static provide return the same string.
 */
package com.selvarex.ps.ui.segmentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SegmentationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SegmentationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(SegmentationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SegmentationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SegmentationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
