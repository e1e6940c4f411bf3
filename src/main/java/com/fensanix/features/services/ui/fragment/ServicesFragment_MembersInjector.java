/*
 * Fills the two injected fields of a ServicesFragment: the ViewModel factory and the list adapter.
 * create keeps one provider for each. injectMembers draws a value from each provider on every call
 * and passes it to the matching static setter, which writes the field directly.
 */
package com.fensanix.features.services.ui.fragment;

import com.fensanix.features.services.ui.adapter.ServicesAdapter;
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ServicesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ServicesAdapter> adapterProvider;

  private ServicesFragment_MembersInjector(
      Provider<ServicesViewModel.Factory> viewModelFactoryProvider,
      Provider<ServicesAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicesViewModel.Factory> viewModelFactoryProvider,
      Provider<ServicesAdapter> adapterProvider) {
    return new ServicesFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // The factory is set before the adapter. Neither setter reads the other field, so this order
    // does not change the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(ServicesFragment instance,
      ServicesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ServicesFragment instance, ServicesAdapter adapter) {
    instance.adapter = adapter;
  }
}
