/*
 * Supplies registration presenters, which need no dependencies: get and newInstance each construct
 * a new presenter, and create returns a new factory, so nothing here is shared.
 */
package com.fensanix.features.login.ui.view.presenter;

import dagger.internal.Factory;

public final class RegistrationViewPresenter_Factory implements Factory<RegistrationViewPresenter> {
  private RegistrationViewPresenter_Factory() {
  }

  @Override
  public RegistrationViewPresenter get() {
    return newInstance();
  }

  public static RegistrationViewPresenter_Factory create() {
    return new RegistrationViewPresenter_Factory();
  }

  public static RegistrationViewPresenter newInstance() {
    return new RegistrationViewPresenter();
  }
}
