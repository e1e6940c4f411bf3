/*
 * Fills LineJourneyListFragment's two injected fields, the prompt preferences and the view-model
 * factory, from Dagger providers. create wraps the providers, and injectMembers asks each one once
 * and hands the result to its static setter.
 */
package com.fensanix.features.linejourney.ui.fragment;

import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LineJourneyListFragment_MembersInjector implements MembersInjector<LineJourneyListFragment> {
  private final Provider<PromptPreferences> promptPreferencesProvider;

  private final Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider;

  private LineJourneyListFragment_MembersInjector(Provider<PromptPreferences> promptPreferencesProvider, Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    this.promptPreferencesProvider = promptPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LineJourneyListFragment> create(Provider<PromptPreferences> promptPreferencesProvider, Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    return new LineJourneyListFragment_MembersInjector(promptPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LineJourneyListFragment instance) {
    // The fields are filled in declaration order, and each provider is asked separately. If one
    // throws, the fields after it stay unset, and reading a lateinit property before it is set
    // throws.
    injectPromptPreferences(instance, promptPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This static setter and the next can also be called directly, without an injector instance.
   */
  public static void injectPromptPreferences(LineJourneyListFragment instance, PromptPreferences promptPreferences) {
    instance.promptPreferences = promptPreferences;
  }

  public static void injectViewModelFactory(LineJourneyListFragment instance, LineJourneyViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
