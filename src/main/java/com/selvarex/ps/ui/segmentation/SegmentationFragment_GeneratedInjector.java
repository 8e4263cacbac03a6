/*
 * Declares the method through which Dagger injects members into a SegmentationFragment.
 */
package com.selvarex.ps.ui.segmentation;

public interface SegmentationFragment_GeneratedInjector {
  void injectSegmentationFragment(SegmentationFragment segmentationFragment);
}
