/*
 * Dagger factory for the FavouritesRepository. It gathers a UserRepository, a
 * FavouritesApiService, a FavouritesPreference and a CoroutineScope from four providers and passes
 * them to the module's providesFavouritesRepository. The factory stores only the module and the
 * providers, so each get() asks all four providers again and calls the module once more.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.favourites.FavouritesApiService;
import com.fensanix.core.data.preferences.FavouritesPreference;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreDataModule_ProvidesFavouritesRepositoryFactory implements Factory<FavouritesRepository> {
  private final CoreDataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FavouritesApiService> apiProvider;

  private final Provider<FavouritesPreference> prefsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private CoreDataModule_ProvidesFavouritesRepositoryFactory(CoreDataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavouritesApiService> apiProvider,
      Provider<FavouritesPreference> prefsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FavouritesRepository get() {
    // The providers are asked left to right, user repository first and scope last, each before the
    // module method runs; if one throws, the module is not called.
    return providesFavouritesRepository(module, userRepositoryProvider.get(), apiProvider.get(), prefsProvider.get(), scopeProvider.get());
  }

  public static CoreDataModule_ProvidesFavouritesRepositoryFactory create(CoreDataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FavouritesApiService> apiProvider,
      Provider<FavouritesPreference> prefsProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreDataModule_ProvidesFavouritesRepositoryFactory(module, userRepositoryProvider, apiProvider, prefsProvider, scopeProvider);
  }

  /**
   * Takes all four dependencies ready-made; a null repository from the module throws.
   */
  public static FavouritesRepository providesFavouritesRepository(CoreDataModule instance, UserRepository userRepository, FavouritesApiService api, FavouritesPreference prefs, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavouritesRepository(userRepository, api, prefs, scope));
  }
}
