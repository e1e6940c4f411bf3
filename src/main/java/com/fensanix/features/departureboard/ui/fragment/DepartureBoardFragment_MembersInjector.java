/*
 * Fills the injectable fields of a DepartureBoardFragment for Dagger. create stores seven
 * providers, and injectMembers asks each one for a value and writes it into the matching fragment
 * field through a static inject method. The fields are assigned in a fixed order, from the UI
 * presenter through to the view model factory, and nothing on the fragment is read. The static
 * inject methods can also be called on their own to set a single field.
 */
package com.fensanix.features.departureboard.ui.fragment;

import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardStatePresenter;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardUiPresenter;
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel;
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepartureBoardFragment_MembersInjector implements MembersInjector<DepartureBoardFragment> {
  private final Provider<DepartureBoardUiPresenter> uiPresenterProvider;

  private final Provider<DepartureBoardStatePresenter> statePresenterProvider;

  private final Provider<DisruptionBannerPresenter> disruptionPresenterProvider;

  private final Provider<DepartureBoardAdapter> adapterProvider;

  private final Provider<PromptPreferences> promptsPreferencesProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProvider;

  private final Provider<DepartureViewModel.Factory> viewModelFactoryProvider;

  // Private; instances come only from create, which passes the seven providers through in the same
  // order.
  private DepartureBoardFragment_MembersInjector(
      Provider<DepartureBoardUiPresenter> uiPresenterProvider,
      Provider<DepartureBoardStatePresenter> statePresenterProvider,
      Provider<DisruptionBannerPresenter> disruptionPresenterProvider,
      Provider<DepartureBoardAdapter> adapterProvider,
      Provider<PromptPreferences> promptsPreferencesProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider,
      Provider<DepartureViewModel.Factory> viewModelFactoryProvider) {
    this.uiPresenterProvider = uiPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.disruptionPresenterProvider = disruptionPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.promptsPreferencesProvider = promptsPreferencesProvider;
    this.notificationListPromptProvider = notificationListPromptProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the injector typed as the MembersInjector interface; no provider is queried until
  // injectMembers runs.
  public static MembersInjector<DepartureBoardFragment> create(
      Provider<DepartureBoardUiPresenter> uiPresenterProvider,
      Provider<DepartureBoardStatePresenter> statePresenterProvider,
      Provider<DisruptionBannerPresenter> disruptionPresenterProvider,
      Provider<DepartureBoardAdapter> adapterProvider,
      Provider<PromptPreferences> promptsPreferencesProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider,
      Provider<DepartureViewModel.Factory> viewModelFactoryProvider) {
    return new DepartureBoardFragment_MembersInjector(uiPresenterProvider, statePresenterProvider, disruptionPresenterProvider, adapterProvider, promptsPreferencesProvider, notificationListPromptProvider, viewModelFactoryProvider);
  }

  // Each provider is called once per injection, so two fragments may receive separate or shared
  // objects depending on the provider. Values are written straight into the fragment's fields, so
  // those fields must be accessible from this package. A provider that throws stops injection part
  // way and leaves the later fields unassigned.
  @Override
  public void injectMembers(DepartureBoardFragment instance) {
    // The order of these calls fixes the order in which the providers are queried, which matters
    // only if a provider has side effects.
    injectUiPresenter(instance, uiPresenterProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
    injectDisruptionPresenter(instance, disruptionPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPromptsPreferences(instance, promptsPreferencesProvider.get());
    injectNotificationListPromptProvider(instance, notificationListPromptProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns one field with no null check, so a null argument leaves the field null; the other
  // inject methods below follow the same pattern.
  public static void injectUiPresenter(DepartureBoardFragment instance,
      DepartureBoardUiPresenter uiPresenter) {
    instance.uiPresenter = uiPresenter;
  }

  public static void injectStatePresenter(DepartureBoardFragment instance,
      DepartureBoardStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectDisruptionPresenter(DepartureBoardFragment instance,
      DisruptionBannerPresenter disruptionPresenter) {
    instance.disruptionPresenter = disruptionPresenter;
  }

  public static void injectAdapter(DepartureBoardFragment instance,
      DepartureBoardAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPromptsPreferences(DepartureBoardFragment instance,
      PromptPreferences promptsPreferences) {
    instance.promptsPreferences = promptsPreferences;
  }

  public static void injectNotificationListPromptProvider(DepartureBoardFragment instance,
      NotificationListPromptProvider notificationListPromptProvider) {
    instance.notificationListPromptProvider = notificationListPromptProvider;
  }

  // This is the last field injectMembers sets, so once injectMembers returns normally, all seven
  // fields have been assigned.
  public static void injectViewModelFactory(DepartureBoardFragment instance,
      DepartureViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
