/*
 * Hands KeyModule's key string to Dagger through one shared factory held in InstanceHolder; get
 * delegates to the static provide.
 */
package com.selvarex.ps.ui.splicing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplicingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplicingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, because the binding is
    // not marked nullable, so a null key fails here.
    return Preconditions.checkNotNullFromProvides(SplicingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SplicingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplicingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
