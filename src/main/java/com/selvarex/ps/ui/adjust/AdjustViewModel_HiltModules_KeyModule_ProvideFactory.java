/*
 * Supplies the AdjustViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * All callers share one stateless instance.
 */
package com.selvarex.ps.ui.adjust;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdjustViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdjustViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from the module method reach the key set.
    return Preconditions.checkNotNullFromProvides(AdjustViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final AdjustViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdjustViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
