/*
 * Supplies ForgetViewModel objects to Dagger through its no-argument constructor; create returns
 * one shared factory from InstanceHolder, while get builds a new view model each call.
 */
package com.selvarex.ps.user.forget;

import dagger.internal.Factory;

public final class ForgetViewModel_Factory implements Factory<ForgetViewModel> {
  @Override
  public ForgetViewModel get() {
    return newInstance();
  }

  public static ForgetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgetViewModel newInstance() {
    return new ForgetViewModel();
  }

  private static final class InstanceHolder {
    private static final ForgetViewModel_Factory INSTANCE = new ForgetViewModel_Factory();
  }
}
