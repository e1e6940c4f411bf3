/*
 * Fills five fields of a StopModalWindowFragment from Dagger providers held by this injector:
 * stops, disruptions and favourites repositories, prompt preferences and a disruption banner
 * presenter. create captures the providers, and injectMembers resolves each one and passes the
 * value to the matching static setter. The setters assign the fragment's fields directly. No
 * provider is asked for a value until injectMembers runs.
 */
package com.fensanix.features.explore.ui.info;

import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.StopsRepository;
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StopModalWindowFragment_MembersInjector implements MembersInjector<StopModalWindowFragment> {
  private final Provider<StopsRepository> stopsRepositoryProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<PromptPreferences> promptPreferencesProvider;

  private final Provider<DisruptionBannerPresenter> disruptionBannerPresenterProvider;

  /**
   * The constructor is private, so instances come only from create, which passes the providers
   * through in the same order.
   */
  private StopModalWindowFragment_MembersInjector(
      Provider<StopsRepository> stopsRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<PromptPreferences> promptPreferencesProvider,
      Provider<DisruptionBannerPresenter> disruptionBannerPresenterProvider) {
    this.stopsRepositoryProvider = stopsRepositoryProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.promptPreferencesProvider = promptPreferencesProvider;
    this.disruptionBannerPresenterProvider = disruptionBannerPresenterProvider;
  }

  @Override
  public void injectMembers(StopModalWindowFragment instance) {
    // Values are requested and assigned one at a time in this order. If a provider throws, the
    // fields before it already hold their new values and the ones after it are left as they were.
    injectStopsRepository(instance, stopsRepositoryProvider.get());
    injectDisruptionsRepository(instance, disruptionsRepositoryProvider.get());
    injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    injectPromptPreferences(instance, promptPreferencesProvider.get());
    injectDisruptionBannerPresenter(instance, disruptionBannerPresenterProvider.get());
  }

  /**
   * All five parameters have distinct types, so passing the providers in the wrong order fails to
   * compile rather than wiring the wrong field.
   */
  public static MembersInjector<StopModalWindowFragment> create(Provider<StopsRepository> stopsRepositoryProvider, Provider<DisruptionsRepository> disruptionsRepositoryProvider, Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<PromptPreferences> promptPreferencesProvider, Provider<DisruptionBannerPresenter> disruptionBannerPresenterProvider) {
    return new StopModalWindowFragment_MembersInjector(stopsRepositoryProvider, disruptionsRepositoryProvider, favouritesRepositoryProvider, promptPreferencesProvider, disruptionBannerPresenterProvider);
  }

  /**
   * Injects stopsRepository into the {@code stopsRepository} field.
   */
  public static void injectStopsRepository(StopModalWindowFragment instance,
      StopsRepository stopsRepository) {
    // Being public and static, each setter can assign its one field without an injector instance
    // and without touching the other four fields.
    instance.stopsRepository = stopsRepository;
  }

  /**
   * Injects disruptionsRepository into the {@code disruptionsRepository} field.
   */
  public static void injectDisruptionsRepository(StopModalWindowFragment instance,
      DisruptionsRepository disruptionsRepository) {
    instance.disruptionsRepository = disruptionsRepository;
  }

  /**
   * Injects favouritesRepository into the {@code favouritesRepository} field.
   */
  public static void injectFavouritesRepository(StopModalWindowFragment instance,
      FavouritesRepository favouritesRepository) {
    instance.favouritesRepository = favouritesRepository;
  }

  /**
   * Injects promptPreferences into the {@code promptPreferences} field.
   */
  public static void injectPromptPreferences(StopModalWindowFragment instance,
      PromptPreferences promptPreferences) {
    instance.promptPreferences = promptPreferences;
  }

  /**
   * Injects disruptionBannerPresenter into the {@code disruptionBannerPresenter} field.
   */
  public static void injectDisruptionBannerPresenter(StopModalWindowFragment instance,
      DisruptionBannerPresenter disruptionBannerPresenter) {
    instance.disruptionBannerPresenter = disruptionBannerPresenter;
  }
}
