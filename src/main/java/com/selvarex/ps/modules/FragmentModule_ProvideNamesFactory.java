/*
 * Dagger factory that supplies the list of name strings from FragmentModule.provideNames on each
 * get call.
 */
package com.selvarex.ps.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideNamesFactory implements Factory<List<String>> {
  private final FragmentModule module;

  public FragmentModule_ProvideNamesFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // No caching takes place; each call reaches the module.
    return provideNames(module);
  }

  public static FragmentModule_ProvideNamesFactory create(FragmentModule module) {
    return new FragmentModule_ProvideNamesFactory(module);
  }

  public static List<String> provideNames(FragmentModule instance) {
    // Stops a null list with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNames());
  }
}
