/*
 * Declares the single method that injects dependencies into a CartoonFragment.
 */
package com.selvarex.ps.ui.cartoon;

public interface CartoonFragment_GeneratedInjector {
  void injectCartoonFragment(CartoonFragment cartoonFragment);
}
