/*
 * Sets a StopsMapOverlay's favourites repository, stops helper and stop marker renderer from three
 * Dagger providers. create keeps the providers, and injectMembers reads them in field order and
 * passes each value to a static setter. The setters assign the overlay's fields directly, so those
 * fields must be visible within this package.
 */
package com.fensanix.features.explore.ui.overlays;

import com.fensanix.api.helper.StopsHelper;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.moose.ui.markers.StopMarkerRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StopsMapOverlay_MembersInjector implements MembersInjector<StopsMapOverlay> {
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<StopsHelper> stopsHelperProvider;

  private final Provider<StopMarkerRenderer> rendererProvider;

  private StopsMapOverlay_MembersInjector(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<StopsHelper> stopsHelperProvider, Provider<StopMarkerRenderer> rendererProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.stopsHelperProvider = stopsHelperProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(StopsMapOverlay instance) {
    // The favourites repository is set first and the renderer last. A provider that throws leaves
    // the fields after it untouched.
    injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    injectStopsHelper(instance, stopsHelperProvider.get());
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<StopsMapOverlay> create(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<StopsHelper> stopsHelperProvider, Provider<StopMarkerRenderer> rendererProvider) {
    return new StopsMapOverlay_MembersInjector(favouritesRepositoryProvider, stopsHelperProvider, rendererProvider);
  }

  public static void injectFavouritesRepository(StopsMapOverlay instance,
      FavouritesRepository favouritesRepository) {
    instance.favouritesRepository = favouritesRepository;
  }

  public static void injectStopsHelper(StopsMapOverlay instance, StopsHelper stopsHelper) {
    instance.stopsHelper = stopsHelper;
  }

  /**
   * The argument replaces the current field value as given, null included, since the setter does
   * no check.
   */
  public static void injectRenderer(StopsMapOverlay instance, StopMarkerRenderer renderer) {
    instance.renderer = renderer;
  }
}
