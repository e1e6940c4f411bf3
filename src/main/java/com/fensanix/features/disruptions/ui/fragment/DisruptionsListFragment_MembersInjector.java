/*
 * A Dagger members injector for DisruptionsListFragment. It holds providers for the view-model
 * factory and the adapter. injectMembers assigns one value from each provider to the fragment's
 * fields. Each static inject method sets a single field and can be called on its own.
 */
package com.fensanix.features.disruptions.ui.fragment;

import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter;
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionsListViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DisruptionsListFragment_MembersInjector implements MembersInjector<DisruptionsListFragment> {
  private final Provider<DisruptionsListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<DisruptionsAdapter> adapterProvider;

  private DisruptionsListFragment_MembersInjector(
      Provider<DisruptionsListViewModel.Factory> viewModelFactoryProvider,
      Provider<DisruptionsAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DisruptionsListFragment> create(
      Provider<DisruptionsListViewModel.Factory> viewModelFactoryProvider,
      Provider<DisruptionsAdapter> adapterProvider) {
    return new DisruptionsListFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DisruptionsListFragment instance) {
    // Each call pulls new values from the providers, so injecting twice replaces both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(DisruptionsListFragment instance,
      DisruptionsListViewModel.Factory viewModelFactory) {
    // Writes the field directly. This works because a lateinit property exposes its backing field
    // with the setter's visibility, which Java in the same module can reach.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(DisruptionsListFragment instance, DisruptionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
