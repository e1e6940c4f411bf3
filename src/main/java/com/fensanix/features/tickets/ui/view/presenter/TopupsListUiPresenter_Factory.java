/*
 * Dagger Factory for TopupsListUiPresenter; it holds no state, so get defers to newInstance, which
 * returns a new presenter per call with no injected arguments.
 */
package com.fensanix.features.tickets.ui.view.presenter;

import dagger.internal.Factory;

public final class TopupsListUiPresenter_Factory implements Factory<TopupsListUiPresenter> {
  private TopupsListUiPresenter_Factory() {
  }

  @Override
  public TopupsListUiPresenter get() {
    return newInstance();
  }

  public static TopupsListUiPresenter_Factory create() {
    return new TopupsListUiPresenter_Factory();
  }

  public static TopupsListUiPresenter newInstance() {
    return new TopupsListUiPresenter();
  }
}
