/*
 * Supplies the CartoonViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * One stateless instance is shared by all callers.
 */
package com.selvarex.ps.ui.cartoon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartoonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so null never enters the key set.
    return Preconditions.checkNotNullFromProvides(CartoonViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final CartoonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartoonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
