/*
 * Declares the single method that injects dependencies into an EditFragment.
 */
package com.selvarex.ps.ui.edit;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
