/*
 * Declares the single method that injects dependencies into an AdjustValueFragment.
 */
package com.selvarex.ps.ui.adjust;

public interface AdjustValueFragment_GeneratedInjector {
  void injectAdjustValueFragment(AdjustValueFragment adjustValueFragment);
}
