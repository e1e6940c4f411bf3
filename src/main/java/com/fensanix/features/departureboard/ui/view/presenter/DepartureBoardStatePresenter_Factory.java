/*
 * Factory for DepartureBoardStatePresenter, which takes no dependencies. create returns one shared
 * factory kept in a lazily loaded holder class, and each get call builds a new presenter.
 */
package com.fensanix.features.departureboard.ui.view.presenter;

import dagger.internal.Factory;

public final class DepartureBoardStatePresenter_Factory implements Factory<DepartureBoardStatePresenter> {
  @Override
  public DepartureBoardStatePresenter get() {
    return newInstance();
  }

  public static DepartureBoardStatePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartureBoardStatePresenter newInstance() {
    return new DepartureBoardStatePresenter();
  }

  private static final class InstanceHolder {
    private static final DepartureBoardStatePresenter_Factory INSTANCE = new DepartureBoardStatePresenter_Factory();
  }
}
