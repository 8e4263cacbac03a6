/*
 * Registers PixelViewModel with Hilt's ViewModel lookup. BindsModule maps the class-name string to
 * the injected instance, and KeyModule adds that same string to the key set.
 */
package com.selvarex.ps.ui.pixel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PixelViewModel_HiltModules {
  private PixelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.ui.pixel.PixelViewModel")
    public abstract ViewModel binds(PixelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvarex.ps.ui.pixel.PixelViewModel";
    }
  }
}
