package com.selvarex.ps.user.register;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface RegisterFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectRegisterFragment(RegisterFragment registerFragment);
}
