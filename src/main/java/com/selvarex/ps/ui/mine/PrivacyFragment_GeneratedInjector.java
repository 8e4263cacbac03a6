/*
 * Declares the one method a dependency component uses to fill a PrivacyFragment's members.
 */
package com.selvarex.ps.ui.mine;

public interface PrivacyFragment_GeneratedInjector {
  void injectPrivacyFragment(PrivacyFragment privacyFragment);
}
