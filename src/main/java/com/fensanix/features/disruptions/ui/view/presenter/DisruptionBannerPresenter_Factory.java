/*
 * A Dagger factory for a presenter with no dependencies. create returns one shared factory
 * instance, and each get builds a new DisruptionBannerPresenter.
 */
package com.fensanix.features.disruptions.ui.view.presenter;

import dagger.internal.Factory;

public final class DisruptionBannerPresenter_Factory implements Factory<DisruptionBannerPresenter> {
  @Override
  public DisruptionBannerPresenter get() {
    return newInstance();
  }

  public static DisruptionBannerPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisruptionBannerPresenter newInstance() {
    return new DisruptionBannerPresenter();
  }

  /**
   * A holder class, so the shared instance is created on the first create call, under JVM
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final DisruptionBannerPresenter_Factory INSTANCE = new DisruptionBannerPresenter_Factory();
  }
}
