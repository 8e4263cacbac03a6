/*
 * Fills the ratios field of a CropFragment. injectMembers takes a list from the provider on each
 * call and passes it to the static injectRatios, which performs the write and can also be used by
 * callers that already hold a list.
 */
package com.selvarex.ps.ui.crop;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<List<CropRatio>> ratiosProvider;

  public CropFragment_MembersInjector(Provider<List<CropRatio>> ratiosProvider) {
    this.ratiosProvider = ratiosProvider;
  }

  public static MembersInjector<CropFragment> create(Provider<List<CropRatio>> ratiosProvider) {
    return new CropFragment_MembersInjector(ratiosProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    injectRatios(instance, ratiosProvider.get());
  }

  public static void injectRatios(CropFragment instance, List<CropRatio> ratios) {
    // Overwrites any earlier value and stores the given list reference directly.
    instance.ratios = ratios;
  }
}
