/*
 * Fills StopsOverviewMapOverlay's three injected fields from Dagger providers. The constructor is
 * private, so create is the only way to build the injector. injectMembers then takes one value
 * from each provider and assigns them in a fixed order: favourites repository, stops API,
 * renderer. Each assignment goes through its own static setter, which can also be called alone.
 */
package com.fensanix.features.explore.ui.overlays;

import com.fensanix.api.features.network.stops.StopsApiService;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.moose.ui.markers.StopOverviewMarkerRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StopsOverviewMapOverlay_MembersInjector implements MembersInjector<StopsOverviewMapOverlay> {
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<StopsApiService> stopsApiProvider;

  private final Provider<StopOverviewMarkerRenderer> rendererProvider;

  private StopsOverviewMapOverlay_MembersInjector(Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<StopsApiService> stopsApiProvider, Provider<StopOverviewMarkerRenderer> rendererProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.stopsApiProvider = stopsApiProvider;
    this.rendererProvider = rendererProvider;
  }

  public static MembersInjector<StopsOverviewMapOverlay> create(Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<StopsApiService> stopsApiProvider, Provider<StopOverviewMarkerRenderer> rendererProvider) {
    return new StopsOverviewMapOverlay_MembersInjector(favouritesRepositoryProvider, stopsApiProvider, rendererProvider);
  }

  @Override
  public void injectMembers(StopsOverviewMapOverlay instance) {
    // Each provider is asked afresh on every call, so whether two overlays share an instance
    // depends on how the provider is bound. If a provider throws, the fields after it keep their
    // old values.
    injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    injectStopsApi(instance, stopsApiProvider.get());
    injectRenderer(instance, rendererProvider.get());
  }

  /**
   * Plain field writes with no checks; a second call replaces the earlier value.
   */
  public static void injectFavouritesRepository(StopsOverviewMapOverlay instance, FavouritesRepository favouritesRepository) {
    instance.favouritesRepository = favouritesRepository;
  }

  public static void injectStopsApi(StopsOverviewMapOverlay instance, StopsApiService stopsApi) {
    instance.stopsApi = stopsApi;
  }

  public static void injectRenderer(StopsOverviewMapOverlay instance, StopOverviewMarkerRenderer renderer) {
    instance.renderer = renderer;
  }
}
