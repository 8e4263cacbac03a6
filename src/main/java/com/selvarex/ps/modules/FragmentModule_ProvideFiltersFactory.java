/*
 * Dagger factory that supplies the list of GPUImage filters by calling
 * FragmentModule.provideFilters on each get call.
 */
package com.selvarex.ps.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FragmentModule_ProvideFiltersFactory implements Factory<List<GPUImageFilter>> {
  private final FragmentModule module;

  public FragmentModule_ProvideFiltersFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public List<GPUImageFilter> get() {
    // Each call goes back to the module, so the factory keeps no copy of the list.
    return provideFilters(module);
  }

  public static FragmentModule_ProvideFiltersFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFiltersFactory(module);
  }

  public static List<GPUImageFilter> provideFilters(FragmentModule instance) {
    // A null result from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFilters());
  }
}
