/*
 * Injects a BikeShareMapOverlay's bike-share helper and micro-mobility renderer from two Dagger
 * providers. create stores the providers, and injectMembers reads each provider and hands its
 * value to a static setter that writes the overlay's field directly.
 */
package com.fensanix.features.explore.ui.overlays;

import com.fensanix.features.explore.api.helper.BikeShareHelper;
import com.fensanix.moose.ui.markers.MicroMobilityRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BikeShareMapOverlay_MembersInjector implements MembersInjector<BikeShareMapOverlay> {
  private final Provider<BikeShareHelper> apiHelperProvider;

  private final Provider<MicroMobilityRenderer> rendererProvider;

  private BikeShareMapOverlay_MembersInjector(Provider<BikeShareHelper> apiHelperProvider,
      Provider<MicroMobilityRenderer> rendererProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(BikeShareMapOverlay instance) {
    // The helper is assigned before the renderer. If the renderer provider throws, the helper is
    // already set.
    injectApiHelper(instance, apiHelperProvider.get());
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<BikeShareMapOverlay> create(
      Provider<BikeShareHelper> apiHelperProvider,
      Provider<MicroMobilityRenderer> rendererProvider) {
    return new BikeShareMapOverlay_MembersInjector(apiHelperProvider, rendererProvider);
  }

  public static void injectApiHelper(BikeShareMapOverlay instance, BikeShareHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectRenderer(BikeShareMapOverlay instance, MicroMobilityRenderer renderer) {
    instance.renderer = renderer;
  }
}
