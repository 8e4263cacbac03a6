package com.selvarex.ps.ui.thin;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface ThinFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectThinFragment(ThinFragment thinFragment);
}
