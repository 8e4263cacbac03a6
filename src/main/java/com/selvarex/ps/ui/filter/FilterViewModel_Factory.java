/*
 * Builds FilterViewModel instances for Dagger from three providers: a Context, a list of filter
 * names and a list of GPUImage filters. create wraps the providers in a new factory. Each get()
 * reads all three providers and passes the values, in that order, to newInstance, which calls the
 * constructor. Callers that already hold the values can call newInstance directly and skip the
 * providers.
 */
package com.selvarex.ps.ui.filter;

import android.content.Context;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> filterNamesProvider;

  private final Provider<List<GPUImageFilter>> filtersProvider;

  public FilterViewModel_Factory(Provider<Context> contextProvider,
      Provider<List<String>> filterNamesProvider,
      Provider<List<GPUImageFilter>> filtersProvider) {
    this.contextProvider = contextProvider;
    this.filterNamesProvider = filterNamesProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FilterViewModel get() {
    // The providers are read on every call and nothing is cached here, so each get() builds a new
    // FilterViewModel.
    return newInstance(contextProvider.get(), filterNamesProvider.get(), filtersProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<List<String>> filterNamesProvider,
      Provider<List<GPUImageFilter>> filtersProvider) {
    return new FilterViewModel_Factory(contextProvider, filterNamesProvider, filtersProvider);
  }

  /**
   * The argument order must match FilterViewModel's constructor: context, then names, then
   * filters.
   */
  public static FilterViewModel newInstance(Context context, List<String> filterNames,
      List<GPUImageFilter> filters) {
    return new FilterViewModel(context, filterNames, filters);
  }
}
