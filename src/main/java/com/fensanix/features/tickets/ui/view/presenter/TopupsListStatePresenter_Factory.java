/*
 * Dagger Factory for TopupsListStatePresenter: the private constructor leaves create as the only
 * entry, and get builds a new presenter through newInstance each time it is called.
 */
package com.fensanix.features.tickets.ui.view.presenter;

import dagger.internal.Factory;

public final class TopupsListStatePresenter_Factory implements Factory<TopupsListStatePresenter> {
  private TopupsListStatePresenter_Factory() {
  }

  @Override
  public TopupsListStatePresenter get() {
    return newInstance();
  }

  public static TopupsListStatePresenter_Factory create() {
    return new TopupsListStatePresenter_Factory();
  }

  public static TopupsListStatePresenter newInstance() {
    return new TopupsListStatePresenter();
  }
}
