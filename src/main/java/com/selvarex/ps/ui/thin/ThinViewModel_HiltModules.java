/*
 * Registers ThinViewModel with Dagger: BindsModule binds it into a map of ViewModel instances
 * under its class name, and KeyModule contributes that same name to a string set.
 */
package com.selvarex.ps.ui.thin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThinViewModel_HiltModules {
  private ThinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.ui.thin.ThinViewModel")
    public abstract ViewModel binds(ThinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key in BindsModule.
      return "com.selvarex.ps.ui.thin.ThinViewModel";
    }
  }
}
