/*
 * Dagger factory that supplies the list of CropRatio values by calling
 * FragmentModule.provideRatios whenever get is called.
 */
package com.selvarex.ps.modules;

import com.selvarex.ps.ui.crop.CropRatio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideRatiosFactory implements Factory<List<CropRatio>> {
  private final FragmentModule module;

  public FragmentModule_ProvideRatiosFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public List<CropRatio> get() {
    // Each get asks the module again instead of reusing an earlier list.
    return provideRatios(module);
  }

  public static FragmentModule_ProvideRatiosFactory create(FragmentModule module) {
    return new FragmentModule_ProvideRatiosFactory(module);
  }

  public static List<CropRatio> provideRatios(FragmentModule instance) {
    // Throws a NullPointerException if the module returns null, so the ratios list given to
    // consumers is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRatios());
  }
}
