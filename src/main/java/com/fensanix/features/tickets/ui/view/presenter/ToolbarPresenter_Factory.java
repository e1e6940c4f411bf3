/*
 * Dagger Factory for ToolbarPresenter with no dependencies: each get call returns a fresh
 * presenter from newInstance, and create is the only way to obtain the factory.
 */
package com.fensanix.features.tickets.ui.view.presenter;

import dagger.internal.Factory;

public final class ToolbarPresenter_Factory implements Factory<ToolbarPresenter> {
  private ToolbarPresenter_Factory() {
  }

  @Override
  public ToolbarPresenter get() {
    return newInstance();
  }

  public static ToolbarPresenter_Factory create() {
    return new ToolbarPresenter_Factory();
  }

  public static ToolbarPresenter newInstance() {
    return new ToolbarPresenter();
  }
}
