/*
 * Declares the single method that injects dependencies into an AdjustFragment.
 */
package com.selvarex.ps.ui.adjust;

public interface AdjustFragment_GeneratedInjector {
  void injectAdjustFragment(AdjustFragment adjustFragment);
}
