/*
 * Sets the viewModelFactory field of a NetworkChangeDetailFragment from a provider. create wraps
 * the provider. injectMembers asks it for one factory on each call and passes that factory to
 * injectViewModelFactory, which writes the field directly.
 */
package com.fensanix.features.services.ui.fragment;

import com.fensanix.features.services.ui.viewmodel.ServicesViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkChangeDetailFragment_MembersInjector implements MembersInjector<NetworkChangeDetailFragment> {
  private final Provider<ServicesViewModel.Factory> viewModelFactoryProvider;

  private NetworkChangeDetailFragment_MembersInjector(
      Provider<ServicesViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NetworkChangeDetailFragment> create(
      Provider<ServicesViewModel.Factory> viewModelFactoryProvider) {
    return new NetworkChangeDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NetworkChangeDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and takes the factory itself, so a caller that already holds one can set the field
   * without any provider. The assignment does no null check.
   */
  public static void injectViewModelFactory(NetworkChangeDetailFragment instance,
      ServicesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
