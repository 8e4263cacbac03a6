package com.selvarex.ps.user.forget;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface ForgetFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectForgetFragment(ForgetFragment forgetFragment);
}
