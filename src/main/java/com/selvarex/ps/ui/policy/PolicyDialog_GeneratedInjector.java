/*
 * Declares the method through which Dagger injects members into a PolicyDialog.
 */
package com.selvarex.ps.ui.policy;

public interface PolicyDialog_GeneratedInjector {
  void injectPolicyDialog(PolicyDialog policyDialog);
}
