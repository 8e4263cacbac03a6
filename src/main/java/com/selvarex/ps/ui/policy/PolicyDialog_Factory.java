/*
 * Supplies PolicyDialog objects to Dagger; one shared factory, created lazily in InstanceHolder,
 * builds a new dialog with no arguments on every get call.
 */
package com.selvarex.ps.ui.policy;

import dagger.internal.Factory;

public final class PolicyDialog_Factory implements Factory<PolicyDialog> {
  @Override
  public PolicyDialog get() {
    return newInstance();
  }

  public static PolicyDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolicyDialog newInstance() {
    return new PolicyDialog();
  }

  private static final class InstanceHolder {
    private static final PolicyDialog_Factory INSTANCE = new PolicyDialog_Factory();
  }
}
