package com.selvarex.ps.ui.style;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface StyleFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectStyleFragment(StyleFragment styleFragment);
}
