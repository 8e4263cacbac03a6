/*
 * Registers FilterViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * puts the injected instance into a ViewModel map under a class-name string. KeyModule adds that
 * same string to a set of keys.
 */
package com.selvarex.ps.ui.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule.provide must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.ui.filter.FilterViewModel")
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvarex.ps.ui.filter.FilterViewModel";
    }
  }
}
