/*
 * Dagger factory that supplies the list of integer layer colors from
 * FragmentModule.provideLayerColors whenever get is called.
 */
package com.selvarex.ps.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideLayerColorsFactory implements Factory<List<Integer>> {
  private final FragmentModule module;

  public FragmentModule_ProvideLayerColorsFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public List<Integer> get() {
    // The list is fetched again from the module on each call.
    return provideLayerColors(module);
  }

  public static FragmentModule_ProvideLayerColorsFactory create(FragmentModule module) {
    return new FragmentModule_ProvideLayerColorsFactory(module);
  }

  public static List<Integer> provideLayerColors(FragmentModule instance) {
    // Rejects a null list with a NullPointerException, so consumers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideLayerColors());
  }
}
