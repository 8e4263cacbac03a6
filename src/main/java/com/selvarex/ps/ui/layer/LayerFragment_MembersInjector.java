/*
 * Fills LayerFragment's layerColorsRes field after the fragment is constructed. injectMembers
 * reads the provider once per call and passes the list to the static injectLayerColorsRes, which
 * assigns the field directly.
 */
package com.selvarex.ps.ui.layer;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class LayerFragment_MembersInjector implements MembersInjector<LayerFragment> {
  private final Provider<List<Integer>> layerColorsResProvider;

  public LayerFragment_MembersInjector(Provider<List<Integer>> layerColorsResProvider) {
    this.layerColorsResProvider = layerColorsResProvider;
  }

  public static MembersInjector<LayerFragment> create(
      Provider<List<Integer>> layerColorsResProvider) {
    return new LayerFragment_MembersInjector(layerColorsResProvider);
  }

  @Override
  public void injectMembers(LayerFragment instance) {
    injectLayerColorsRes(instance, layerColorsResProvider.get());
  }

  public static void injectLayerColorsRes(LayerFragment instance, List<Integer> layerColorsRes) {
    // This writes the field directly, so layerColorsRes must not be private. It is unset until
    // injection runs, and a null list is stored as given.
    instance.layerColorsRes = layerColorsRes;
  }
}
