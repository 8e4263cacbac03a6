/*
 * Supplies PayViewModel objects to Dagger using the no-argument constructor; create hands back one
 * shared factory from InstanceHolder, and get makes a new view model each time.
 */
package com.selvarex.ps.user.pay;

import dagger.internal.Factory;

public final class PayViewModel_Factory implements Factory<PayViewModel> {
  @Override
  public PayViewModel get() {
    return newInstance();
  }

  public static PayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayViewModel newInstance() {
    return new PayViewModel();
  }

  private static final class InstanceHolder {
    private static final PayViewModel_Factory INSTANCE = new PayViewModel_Factory();
  }
}
