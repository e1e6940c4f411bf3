/*
 * Fills the two injectable fields of a DisruptionDetailFragment for Dagger: the state presenter
 * and the view model factory. create stores both providers, and injectMembers asks each for a
 * value and sets the fields through the static inject methods, presenter first.
 */
package com.fensanix.features.disruptions.ui.fragment;

import com.fensanix.features.disruptions.ui.view.presenter.DisruptionDetailStatePresenter;
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionDetailViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisruptionDetailFragment_MembersInjector implements MembersInjector<DisruptionDetailFragment> {
  private final Provider<DisruptionDetailStatePresenter> statePresenterProvider;

  private final Provider<DisruptionDetailViewModel.Factory> viewModelFactoryProvider;

  private DisruptionDetailFragment_MembersInjector(
      Provider<DisruptionDetailStatePresenter> statePresenterProvider,
      Provider<DisruptionDetailViewModel.Factory> viewModelFactoryProvider) {
    this.statePresenterProvider = statePresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DisruptionDetailFragment> create(
      Provider<DisruptionDetailStatePresenter> statePresenterProvider,
      Provider<DisruptionDetailViewModel.Factory> viewModelFactoryProvider) {
    return new DisruptionDetailFragment_MembersInjector(statePresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DisruptionDetailFragment instance) {
    // Each provider is called once per injection; if the first one throws, the view model factory
    // field stays unassigned.
    injectStatePresenter(instance, statePresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // A plain field write with no null check. The fragment's fields must be accessible from this
  // package for these assignments to compile.
  public static void injectStatePresenter(DisruptionDetailFragment instance,
      DisruptionDetailStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectViewModelFactory(DisruptionDetailFragment instance,
      DisruptionDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
