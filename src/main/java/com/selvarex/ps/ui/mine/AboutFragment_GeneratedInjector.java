/*
 * Declares the one method a dependency component uses to fill an AboutFragment's members.
 */
package com.selvarex.ps.ui.mine;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
