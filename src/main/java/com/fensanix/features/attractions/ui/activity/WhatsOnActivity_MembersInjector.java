/*
 * Fills WhatsOnActivity's three injected fields through Dagger's MembersInjector. create keeps one
 * provider per field, and injectMembers asks each provider for a value and passes it to the
 * matching static setter. The setters assign a field directly and can be called without the
 * providers.
 */
package com.fensanix.features.attractions.ui.activity;

import com.fensanix.api.features.content.WhatsOnApiService;
import com.fensanix.features.common.adapter.WhatsOnAdapter;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WhatsOnActivity_MembersInjector implements MembersInjector<WhatsOnActivity> {
  private final Provider<WhatsOnApiService> apiProvider;

  private final Provider<WhatsOnAdapter> adapterProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The providers are kept as given and are read only when injectMembers runs.
   */
  private WhatsOnActivity_MembersInjector(Provider<WhatsOnApiService> apiProvider, Provider<WhatsOnAdapter> adapterProvider, Provider<LocationRepository> locationRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.adapterProvider = adapterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<WhatsOnActivity> create(Provider<WhatsOnApiService> apiProvider, Provider<WhatsOnAdapter> adapterProvider, Provider<LocationRepository> locationRepositoryProvider) {
    return new WhatsOnActivity_MembersInjector(apiProvider, adapterProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(WhatsOnActivity instance) {
    // Fields are set in the order api, adapter, location repository, each from a new get call on
    // its own provider.
    injectApi(instance, apiProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectApi(WhatsOnActivity instance, WhatsOnApiService api) {
    instance.api = api;
  }

  public static void injectAdapter(WhatsOnActivity instance, WhatsOnAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLocationRepository(WhatsOnActivity instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
