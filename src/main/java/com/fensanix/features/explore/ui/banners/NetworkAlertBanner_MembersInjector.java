/*
 * Sets NetworkAlertBanner's injected repository field from a Dagger provider. create builds the
 * injector around the provider, and injectMembers asks the provider for a repository on each call
 * and writes it through the static setter.
 */
package com.fensanix.features.explore.ui.banners;

import com.fensanix.core.data.repository.DisruptionsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkAlertBanner_MembersInjector implements MembersInjector<NetworkAlertBanner> {
  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private NetworkAlertBanner_MembersInjector(Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
  }

  public static MembersInjector<NetworkAlertBanner> create(Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    return new NetworkAlertBanner_MembersInjector(disruptionsRepositoryProvider);
  }

  @Override
  public void injectMembers(NetworkAlertBanner instance) {
    injectDisruptionsRepository(instance, disruptionsRepositoryProvider.get());
  }

  /**
   * Static, so the field can be written without an injector instance; a later call overwrites any
   * value already set.
   */
  public static void injectDisruptionsRepository(NetworkAlertBanner instance, DisruptionsRepository disruptionsRepository) {
    instance.disruptionsRepository = disruptionsRepository;
  }
}
