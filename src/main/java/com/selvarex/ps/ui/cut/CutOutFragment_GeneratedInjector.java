/*
 * Declares the single method that injects dependencies into a CutOutFragment.
 */
package com.selvarex.ps.ui.cut;

public interface CutOutFragment_GeneratedInjector {
  void injectCutOutFragment(CutOutFragment cutOutFragment);
}
