/*
 * Registers ForgetViewModel with Dagger: BindsModule adds it to a map of ViewModel bindings keyed
 * by its class name, and KeyModule adds the same name to a set of strings.
 */
package com.selvarex.ps.user.forget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetViewModel_HiltModules {
  private ForgetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.user.forget.ForgetViewModel")
    public abstract ViewModel binds(ForgetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key in BindsModule.
      return "com.selvarex.ps.user.forget.ForgetViewModel";
    }
  }
}
