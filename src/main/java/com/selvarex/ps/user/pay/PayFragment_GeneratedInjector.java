package com.selvarex.ps.user.pay;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface PayFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectPayFragment(PayFragment payFragment);
}
