/*
 * Registers PickerViewModel with Hilt's ViewModel lookup. BindsModule maps the class-name string
 * to the injected instance, and KeyModule adds that same string to the key set.
 */
package com.selvarex.ps.ui.picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickerViewModel_HiltModules {
  private PickerViewModel_HiltModules() {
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
    @StringKey("com.selvarex.ps.ui.picker.PickerViewModel")
    public abstract ViewModel binds(PickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvarex.ps.ui.picker.PickerViewModel";
    }
  }
}
