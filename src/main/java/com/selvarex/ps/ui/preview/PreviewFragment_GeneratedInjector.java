/*
 * Declares the method through which Dagger injects members into a PreviewFragment.
 */
package com.selvarex.ps.ui.preview;

public interface PreviewFragment_GeneratedInjector {
  void injectPreviewFragment(PreviewFragment previewFragment);
}
