/*
 * Declares the one method a dependency component uses to fill a HomeFragment's members.
 */
package com.selvarex.ps.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
