/*
 * Dagger MembersInjector for TimetableTableFragment: it holds one Provider per @Inject field and,
 * in injectMembers, takes an instance from each and assigns it through the matching static method.
 */
package com.fensanix.features.timetables.ui.fragment;

import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.features.timetables.ui.view.presenter.TimetableToolbarPresenter;
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimetableTableFragment_MembersInjector implements MembersInjector<TimetableTableFragment> {
  /**
   * Providers for the four fields, in the order the fragment declares them.
   */
  private final Provider<TimetableViewModel.Factory> viewModelFactoryProvider;

  private final Provider<PromptPreferences> promptPrefsProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProviderProvider;

  private final Provider<TimetableToolbarPresenter> toolbarPresenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private TimetableTableFragment_MembersInjector(Provider<TimetableViewModel.Factory> viewModelFactoryProvider, Provider<PromptPreferences> promptPrefsProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider, Provider<TimetableToolbarPresenter> toolbarPresenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.promptPrefsProvider = promptPrefsProvider;
    this.notificationListPromptProviderProvider = notificationListPromptProviderProvider;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
  }

  /**
   * create takes the providers in the same order as the fields: view model factory, prompt
   * preferences, notification prompt provider, toolbar presenter.
   */
  public static MembersInjector<TimetableTableFragment> create(Provider<TimetableViewModel.Factory> viewModelFactoryProvider, Provider<PromptPreferences> promptPrefsProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider, Provider<TimetableToolbarPresenter> toolbarPresenterProvider) {
    return new TimetableTableFragment_MembersInjector(viewModelFactoryProvider, promptPrefsProvider, notificationListPromptProviderProvider, toolbarPresenterProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may give new instances for unscoped
   * bindings; fields are set in declaration order.
   */
  @Override
  public void injectMembers(TimetableTableFragment instance) {
    // A provider that throws stops injectMembers there, leaving the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPromptPrefs(instance, promptPrefsProvider.get());
    injectNotificationListPromptProvider(instance, notificationListPromptProviderProvider.get());
    injectToolbarPresenter(instance, toolbarPresenterProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the fields must stay non-private; a component
   * may also call them with instances it already holds.
   */
  public static void injectViewModelFactory(TimetableTableFragment instance, TimetableViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPromptPrefs(TimetableTableFragment instance, PromptPreferences promptPrefs) {
    instance.promptPrefs = promptPrefs;
  }

  public static void injectNotificationListPromptProvider(TimetableTableFragment instance, NotificationListPromptProvider notificationListPromptProvider) {
    instance.notificationListPromptProvider = notificationListPromptProvider;
  }

  public static void injectToolbarPresenter(TimetableTableFragment instance, TimetableToolbarPresenter toolbarPresenter) {
    instance.toolbarPresenter = toolbarPresenter;
  }
}
