/*
 * Declares the one method a dependency component uses to fill a LayerFragment's members.
 */
package com.selvarex.ps.ui.layer;

public interface LayerFragment_GeneratedInjector {
  void injectLayerFragment(LayerFragment layerFragment);
}
