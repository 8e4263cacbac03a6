/*
 * Declares the one method a dependency component uses to fill a FilterFragment's injected members.
 */
package com.selvarex.ps.ui.filter;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
