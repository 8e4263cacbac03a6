/*
 * Creates LayerViewModel, which takes no arguments. Every create() call returns one shared factory
 * that is set up lazily in InstanceHolder. Each get() returns a new view model.
 */
package com.selvarex.ps.ui.layer;

import dagger.internal.Factory;

public final class LayerViewModel_Factory implements Factory<LayerViewModel> {
  @Override
  public LayerViewModel get() {
    return newInstance();
  }

  public static LayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LayerViewModel newInstance() {
    return new LayerViewModel();
  }

  private static final class InstanceHolder {
    private static final LayerViewModel_Factory INSTANCE = new LayerViewModel_Factory();
  }
}
