/*
 * Declares the one method a dependency component uses to fill a PixelFragment's members.
 */
package com.selvarex.ps.ui.pixel;

public interface PixelFragment_GeneratedInjector {
  void injectPixelFragment(PixelFragment pixelFragment);
}
