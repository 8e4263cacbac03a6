/*
 * Hands KeyModule's key string to Dagger through one shared factory instance, created by a holder
 * class.
 */
package com.selvarex.ps.ui.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, because
    // @Provides results may not be null.
    return Preconditions.checkNotNullFromProvides(PickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
