/*
 * Dagger Factory for TicketingStatePresenter: get, and the static newInstance, build a new
 * presenter on each call, since its constructor takes no arguments.
 */
package com.fensanix.features.tickets.ui.view.presenter;

import dagger.internal.Factory;

public final class TicketingStatePresenter_Factory implements Factory<TicketingStatePresenter> {
  private TicketingStatePresenter_Factory() {
  }

  @Override
  public TicketingStatePresenter get() {
    return newInstance();
  }

  public static TicketingStatePresenter_Factory create() {
    return new TicketingStatePresenter_Factory();
  }

  public static TicketingStatePresenter newInstance() {
    return new TicketingStatePresenter();
  }
}
