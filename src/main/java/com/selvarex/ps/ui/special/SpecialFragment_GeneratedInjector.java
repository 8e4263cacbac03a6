/*
 * Declares the method through which Dagger injects members into a SpecialFragment.
 */
package com.selvarex.ps.ui.special;

public interface SpecialFragment_GeneratedInjector {
  void injectSpecialFragment(SpecialFragment specialFragment);
}
