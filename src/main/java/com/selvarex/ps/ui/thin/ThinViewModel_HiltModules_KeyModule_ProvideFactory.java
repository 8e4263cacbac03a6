/*
 * Wraps the KeyModule string in a Dagger factory; get delegates to provide, which passes the value
 * through checkNotNullFromProvides so a null result fails.
 */
package com.selvarex.ps.ui.thin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single shared factory lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ThinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
