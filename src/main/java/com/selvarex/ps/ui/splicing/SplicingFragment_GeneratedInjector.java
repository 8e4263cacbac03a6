/*
 * Declares the method through which Dagger injects members into a SplicingFragment.
 */
package com.selvarex.ps.ui.splicing;

public interface SplicingFragment_GeneratedInjector {
  void injectSplicingFragment(SplicingFragment splicingFragment);
}
