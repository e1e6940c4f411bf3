/*
 * Sets three fields on a RewardsActivity that already exists: a RewardsHelper, a
 * LocationRepository and a WhatsOnAdapter. create captures one provider for each. injectMembers
 * pulls one value from each provider and writes it into the matching field through the public
 * static inject methods, which can also be called on their own.
 */
package com.fensanix.features.rewards.ui.activity;

import com.fensanix.features.common.adapter.WhatsOnAdapter;
import com.fensanix.features.rewards.api.helper.RewardsHelper;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RewardsActivity_MembersInjector implements MembersInjector<RewardsActivity> {
  private final Provider<RewardsHelper> offersHelperProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<WhatsOnAdapter> adapterProvider;

  private RewardsActivity_MembersInjector(Provider<RewardsHelper> offersHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<WhatsOnAdapter> adapterProvider) {
    this.offersHelperProvider = offersHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RewardsActivity> create(
      Provider<RewardsHelper> offersHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<WhatsOnAdapter> adapterProvider) {
    return new RewardsActivity_MembersInjector(offersHelperProvider, locationRepositoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RewardsActivity instance) {
    injectOffersHelper(instance, offersHelperProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. No null check is
   * made.
   */
  public static void injectOffersHelper(RewardsActivity instance, RewardsHelper offersHelper) {
    instance.offersHelper = offersHelper;
  }

  public static void injectLocationRepository(RewardsActivity instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAdapter(RewardsActivity instance, WhatsOnAdapter adapter) {
    instance.adapter = adapter;
  }
}
