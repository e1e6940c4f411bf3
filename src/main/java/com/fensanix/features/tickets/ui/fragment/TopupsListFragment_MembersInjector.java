/*
 * Dagger member injector for TopupsListFragment. It keeps four providers: the list adapter, the UI
 * presenter, the state presenter and the view model factory. injectMembers draws one value from
 * each and writes it into the fragment's matching lateinit field. The static inject methods each
 * set a single field, and create is the only way to build an injector because the constructor is
 * private.
 */
package com.fensanix.features.tickets.ui.fragment;

import com.fensanix.features.tickets.ui.adapter.TopupListAdapter;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListStatePresenter;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListUiPresenter;
import com.fensanix.features.tickets.ui.viewmodel.TopupsViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TopupsListFragment_MembersInjector implements MembersInjector<TopupsListFragment> {
  private final Provider<TopupListAdapter> adapterProvider;

  private final Provider<TopupsListUiPresenter> uiPresenterProvider;

  private final Provider<TopupsListStatePresenter> statePresenterProvider;

  private final Provider<TopupsViewModel.Factory> viewModelFactoryProvider;

  private TopupsListFragment_MembersInjector(Provider<TopupListAdapter> adapterProvider, Provider<TopupsListUiPresenter> uiPresenterProvider, Provider<TopupsListStatePresenter> statePresenterProvider, Provider<TopupsViewModel.Factory> viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.uiPresenterProvider = uiPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TopupsListFragment instance) {
    // All four values must be in place before the fragment uses them. bindUi reads adapter and
    // uiPresenter, bindVm reads statePresenter, and the view model's lazy creation reads
    // viewModelFactory; an unset lateinit throws when read.
    injectAdapter(instance, adapterProvider.get());
    injectUiPresenter(instance, uiPresenterProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<TopupsListFragment> create(Provider<TopupListAdapter> adapterProvider, Provider<TopupsListUiPresenter> uiPresenterProvider, Provider<TopupsListStatePresenter> statePresenterProvider, Provider<TopupsViewModel.Factory> viewModelFactoryProvider) {
    return new TopupsListFragment_MembersInjector(adapterProvider, uiPresenterProvider, statePresenterProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the adapter that the fragment then configures in bindUi.
   */
  public static void injectAdapter(TopupsListFragment instance, TopupListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUiPresenter(TopupsListFragment instance, TopupsListUiPresenter uiPresenter) {
    instance.uiPresenter = uiPresenter;
  }

  public static void injectStatePresenter(TopupsListFragment instance, TopupsListStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectViewModelFactory(TopupsListFragment instance, TopupsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
