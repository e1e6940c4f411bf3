/*
 * Factory for DepartureBoardUiPresenter, which takes no arguments. create returns one shared
 * factory held in a lazily loaded holder, and each get call builds a new presenter.
 */
package com.fensanix.features.departureboard.ui.view.presenter;

import dagger.internal.Factory;

public final class DepartureBoardUiPresenter_Factory implements Factory<DepartureBoardUiPresenter> {
  @Override
  public DepartureBoardUiPresenter get() {
    return newInstance();
  }

  public static DepartureBoardUiPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartureBoardUiPresenter newInstance() {
    return new DepartureBoardUiPresenter();
  }

  private static final class InstanceHolder {
    private static final DepartureBoardUiPresenter_Factory INSTANCE = new DepartureBoardUiPresenter_Factory();
  }
}
