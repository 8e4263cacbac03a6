/*
 * Registers SegmentationViewModel for Hilt's view-model lookup in two parts: BindsModule puts the
 * instance into a ViewModel map keyed by its class name, and KeyModule adds that same name to a
 * set of keys.
 */
package com.selvarex.ps.ui.segmentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SegmentationViewModel_HiltModules  {
  private SegmentationViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selvarex.ps.ui.segmentation.SegmentationViewModel")
    public abstract ViewModel binds(SegmentationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, so the set entry and the map entry name the same view
      // model.
      return "com.selvarex.ps.ui.segmentation.SegmentationViewModel";
    }
  }
}
