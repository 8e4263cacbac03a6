/*
 * Exposes the KeyModule string as a Dagger factory; get and provide both return it after
 * checkNotNullFromProvides, which fails if the module method returns null.
 */
package com.selvarex.ps.ui.style;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StyleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the one shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final StyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
