/*
 * Offers the KeyModule string through a Dagger factory; both get and provide return it after
 * checkNotNullFromProvides, which rejects a null from the module method.
 */
package com.selvarex.ps.user.forget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final ForgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
