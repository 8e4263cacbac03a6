/*
 * Supplies the CropViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * All callers share one stateless instance.
 */
package com.selvarex.ps.ui.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing a null from the module method into the key set.
    return Preconditions.checkNotNullFromProvides(CropViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the shared instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final CropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
