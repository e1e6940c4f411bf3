/*
 * A Dagger factory for the explore banner list. Each get calls the module's providesExploreBanners
 * and returns the list that call builds.
 */
package com.fensanix.features.explore.di;

import com.fensanix.features.explore.ui.banners.MapBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ExploreModule_ProvidesExploreBannersFactory implements Factory<ArrayList<MapBanner>> {
  private final ExploreModule module;

  private ExploreModule_ProvidesExploreBannersFactory(ExploreModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<MapBanner> get() {
    return providesExploreBanners(module);
  }

  public static ExploreModule_ProvidesExploreBannersFactory create(ExploreModule module) {
    return new ExploreModule_ProvidesExploreBannersFactory(module);
  }

  public static ArrayList<MapBanner> providesExploreBanners(ExploreModule instance) {
    // A null list from the module throws here instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesExploreBanners());
  }
}
