/*
 * Sets the live buses activity's injected view model factory. injectMembers asks its provider for
 * a factory and assigns it to the lateinit field.
 */
package com.fensanix.features.livebuses.ui.activity;

import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveBusesActivity_MembersInjector implements MembersInjector<LiveBusesActivity> {
  private final Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider;

  private LiveBusesActivity_MembersInjector(Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveBusesActivity> create(Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider) {
    return new LiveBusesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveBusesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a component can assign a factory it has already resolved without this injector; it
   * is a plain field write.
   */
  public static void injectViewModelFactory(LiveBusesActivity instance, LiveBusesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
