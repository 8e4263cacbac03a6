/*
 * Dagger factory that supplies the list of EditFeatures by calling FragmentModule.provideFeatures
 * on every get call.
 */
package com.selvarex.ps.modules;

import com.selvarex.ps.ui.edit.EditFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideFeaturesFactory implements Factory<List<EditFeatures>> {
  private final FragmentModule module;

  public FragmentModule_ProvideFeaturesFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public List<EditFeatures> get() {
    // Nothing is cached here, so each call asks the module again.
    return provideFeatures(module);
  }

  public static FragmentModule_ProvideFeaturesFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFeaturesFactory(module);
  }

  public static List<EditFeatures> provideFeatures(FragmentModule instance) {
    // Throws a NullPointerException if the module returns null, so injection never receives a null
    // list.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatures());
  }
}
