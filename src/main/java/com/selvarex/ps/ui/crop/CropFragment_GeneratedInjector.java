/*
 * Declares the single method that injects dependencies into a CropFragment.
 */
package com.selvarex.ps.ui.crop;

public interface CropFragment_GeneratedInjector {
  void injectCropFragment(CropFragment cropFragment);
}
