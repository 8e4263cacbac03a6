/*
 * Registers CutOutViewModel twice. BindsModule adds it to a ViewModel map under its class-name
 * string, and KeyModule adds that same string to a set of keys.
 */
package com.selvarex.ps.ui.cut;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CutOutViewModel_HiltModules {
  /**
   * Private constructor, because the outer class exists only to group the two nested modules.
   */
  private CutOutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.ui.cut.CutOutViewModel")
    public abstract ViewModel binds(CutOutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds so that the set and the map agree.
      return "com.selvarex.ps.ui.cut.CutOutViewModel";
    }
  }
}
