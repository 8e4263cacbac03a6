package com.selvarex.ps.user.login;

/** Instance injector that sets fields and performs injections on the given instance. */
public interface LoginFragment_GeneratedInjector {
  /** Performs injections on the given instance. */
  void injectLoginFragment(LoginFragment loginFragment);
}
