/*
 * Fills four fields on a LinesSearchFragment after the fragment has been created: a
 * LineSearchViewModel.Factory, a NotificationListPromptProvider, a ServicesAdapter and a
 * LineSearchViewStatePresenter. create stores one Dagger provider for each. injectMembers draws
 * from each provider once and writes the values into the fragment through the static inject
 * methods, which also serve callers that inject a single field.
 */
package com.fensanix.features.services.ui.fragment;

import com.fensanix.features.services.ui.adapter.ServicesAdapter;
import com.fensanix.features.services.ui.view.presenter.LineSearchViewStatePresenter;
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LinesSearchFragment_MembersInjector implements MembersInjector<LinesSearchFragment> {
  /**
   * The fragment receives the view model factory rather than a view model, so no view model is
   * created by this injector.
   */
  private final Provider<LineSearchViewModel.Factory> viewModelFactoryProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProvider;

  private final Provider<ServicesAdapter> adapterProvider;

  private final Provider<LineSearchViewStatePresenter> statePresenterProvider;

  private LinesSearchFragment_MembersInjector(
      Provider<LineSearchViewModel.Factory> viewModelFactoryProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider,
      Provider<ServicesAdapter> adapterProvider,
      Provider<LineSearchViewStatePresenter> statePresenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationListPromptProvider = notificationListPromptProvider;
    this.adapterProvider = adapterProvider;
    this.statePresenterProvider = statePresenterProvider;
  }

  public static MembersInjector<LinesSearchFragment> create(
      Provider<LineSearchViewModel.Factory> viewModelFactoryProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider,
      Provider<ServicesAdapter> adapterProvider,
      Provider<LineSearchViewStatePresenter> statePresenterProvider) {
    return new LinesSearchFragment_MembersInjector(viewModelFactoryProvider, notificationListPromptProvider, adapterProvider, statePresenterProvider);
  }

  @Override
  public void injectMembers(LinesSearchFragment instance) {
    // Values are set in a fixed order, and the fragment has all four only after this call returns.
    // Fragment code that reads these fields must run after injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationListPromptProvider(instance, notificationListPromptProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
  }

  public static void injectViewModelFactory(LinesSearchFragment instance,
      LineSearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field shares its name with this injector's provider field, but it holds the resolved
   * NotificationListPromptProvider, not a Dagger Provider.
   */
  public static void injectNotificationListPromptProvider(LinesSearchFragment instance,
      NotificationListPromptProvider notificationListPromptProvider) {
    instance.notificationListPromptProvider = notificationListPromptProvider;
  }

  public static void injectAdapter(LinesSearchFragment instance, ServicesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectStatePresenter(LinesSearchFragment instance,
      LineSearchViewStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }
}
