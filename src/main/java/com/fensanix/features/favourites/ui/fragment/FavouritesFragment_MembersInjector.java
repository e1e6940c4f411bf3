/*
 * Fills FavouritesFragment's six injected fields, one provider each. The constructor is private,
 * so create is the only way to build the injector. injectMembers then draws a value from every
 * provider and writes the fields in declaration order: view model factory, prompt provider, the
 * two presenters, adapter, prompt preferences. The static setters also work on their own, so a
 * single field can be set without an injector.
 */
package com.fensanix.features.favourites.ui.fragment;

import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListStatePresenter;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListUiPresenter;
import com.fensanix.features.favourites.ui.viewmodel.FavouritesViewModel;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  /**
   * One provider per field of FavouritesFragment; each is kept for the injector's lifetime and
   * read again on every injection.
   */
  private final Provider<FavouritesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProviderProvider;

  private final Provider<FavouritesListUiPresenter> uiPresenterProvider;

  private final Provider<FavouritesListStatePresenter> statePresenterProvider;

  private final Provider<FavouritesAdapter> adapterProvider;

  private final Provider<PromptPreferences> promptsPreferencesProvider;

  private FavouritesFragment_MembersInjector(Provider<FavouritesViewModel.Factory> viewModelFactoryProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider, Provider<FavouritesListUiPresenter> uiPresenterProvider, Provider<FavouritesListStatePresenter> statePresenterProvider, Provider<FavouritesAdapter> adapterProvider, Provider<PromptPreferences> promptsPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationListPromptProviderProvider = notificationListPromptProviderProvider;
    this.uiPresenterProvider = uiPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.adapterProvider = adapterProvider;
    this.promptsPreferencesProvider = promptsPreferencesProvider;
  }

  /**
   * The argument order matches the constructor's, and all six types differ, so mixing up two
   * arguments fails to compile.
   */
  public static MembersInjector<FavouritesFragment> create(Provider<FavouritesViewModel.Factory> viewModelFactoryProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider, Provider<FavouritesListUiPresenter> uiPresenterProvider, Provider<FavouritesListStatePresenter> statePresenterProvider, Provider<FavouritesAdapter> adapterProvider, Provider<PromptPreferences> promptsPreferencesProvider) {
    return new FavouritesFragment_MembersInjector(viewModelFactoryProvider, notificationListPromptProviderProvider, uiPresenterProvider, statePresenterProvider, adapterProvider, promptsPreferencesProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // If a provider throws, injection stops here and the later fields keep whatever values they
    // had.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationListPromptProvider(instance, notificationListPromptProviderProvider.get());
    injectUiPresenter(instance, uiPresenterProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPromptsPreferences(instance, promptsPreferencesProvider.get());
  }

  /**
   * Each setter is a bare field write with no checks; calling it again replaces the earlier value.
   */
  public static void injectViewModelFactory(FavouritesFragment instance, FavouritesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationListPromptProvider(FavouritesFragment instance, NotificationListPromptProvider notificationListPromptProvider) {
    instance.notificationListPromptProvider = notificationListPromptProvider;
  }

  public static void injectUiPresenter(FavouritesFragment instance, FavouritesListUiPresenter uiPresenter) {
    instance.uiPresenter = uiPresenter;
  }

  public static void injectStatePresenter(FavouritesFragment instance, FavouritesListStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectAdapter(FavouritesFragment instance, FavouritesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPromptsPreferences(FavouritesFragment instance, PromptPreferences promptsPreferences) {
    // This is the last field set, so it is only present once every earlier provider has succeeded.
    instance.promptsPreferences = promptsPreferences;
  }
}
