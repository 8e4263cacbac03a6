/*
 * Declares the method through which Dagger injects members into a SplicingLayoutFragment.
 */
package com.selvarex.ps.ui.splicing;

public interface SplicingLayoutFragment_GeneratedInjector {
  void injectSplicingLayoutFragment(SplicingLayoutFragment splicingLayoutFragment);
}
