/*
 * Supplies a LinesProvider for Dagger by delegating to ExploreModule.providesLinesProvider. The
 * factory holds the module plus five providers. Each get() draws a preview flag, a line helper,
 * map preferences, the new-lines repository and the favourites repository, then hands them with
 * the module to the static providesLinesProvider. That static method rejects a null result from
 * the module, so the module method must return an object every time.
 */
package com.fensanix.features.explore.di;

import com.fensanix.api.preference.MapPreferences;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.NewLinesRepository;
import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.lines.api.helper.LineHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExploreModule_ProvidesLinesProviderFactory implements Factory<LinesProvider> {
  private final ExploreModule module;

  /**
   * Yields a boxed Boolean that get() unboxes into the boolean parameter. A null value there
   * throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> inPreviewProvider;

  private final Provider<LineHelper> linesHelperProvider;

  private final Provider<MapPreferences> mapPrefsProvider;

  private final Provider<NewLinesRepository> linesRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private ExploreModule_ProvidesLinesProviderFactory(ExploreModule module,
      Provider<Boolean> inPreviewProvider, Provider<LineHelper> linesHelperProvider,
      Provider<MapPreferences> mapPrefsProvider,
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.module = module;
    this.inPreviewProvider = inPreviewProvider;
    this.linesHelperProvider = linesHelperProvider;
    this.mapPrefsProvider = mapPrefsProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public LinesProvider get() {
    // Every call asks all five providers again, in argument order, and calls the module again.
    // Nothing is cached here.
    return providesLinesProvider(module, inPreviewProvider.get(), linesHelperProvider.get(), mapPrefsProvider.get(), linesRepositoryProvider.get(), favouritesRepositoryProvider.get());
  }

  public static ExploreModule_ProvidesLinesProviderFactory create(ExploreModule module,
      Provider<Boolean> inPreviewProvider, Provider<LineHelper> linesHelperProvider,
      Provider<MapPreferences> mapPrefsProvider,
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new ExploreModule_ProvidesLinesProviderFactory(module, inPreviewProvider, linesHelperProvider, mapPrefsProvider, linesRepositoryProvider, favouritesRepositoryProvider);
  }

  public static LinesProvider providesLinesProvider(ExploreModule instance, boolean inPreview,
      LineHelper lineHelper, MapPreferences mapPrefs, NewLinesRepository linesRepository,
      FavouritesRepository favouritesRepository) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.providesLinesProvider(inPreview, lineHelper, mapPrefs, linesRepository, favouritesRepository));
  }
}
