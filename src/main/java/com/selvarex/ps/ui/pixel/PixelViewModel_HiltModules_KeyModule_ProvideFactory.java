/*
 * Hands KeyModule's key string to Dagger through one shared factory instance, created by a holder
 * class.
 */
package com.selvarex.ps.ui.pixel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PixelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PixelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, because
    // @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(PixelViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PixelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PixelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
