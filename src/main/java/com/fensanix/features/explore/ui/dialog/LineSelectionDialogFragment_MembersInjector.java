/*
 * Wires a LineSelectionDialogFragment's view-model factory and adapter from two Dagger providers.
 * create stores the providers, and injectMembers asks each one for a value and hands it to a
 * static setter. The setters write the fragment's fields directly, so those fields must be visible
 * within this package.
 */
package com.fensanix.features.explore.ui.dialog;

import com.fensanix.features.explore.ui.dialog.adapter.LineSelectionAdapter;
import com.fensanix.features.explore.ui.viewmodel.LineSelectionViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LineSelectionDialogFragment_MembersInjector implements MembersInjector<LineSelectionDialogFragment> {
  private final Provider<LineSelectionViewModel.Factory> viewModelFactoryProvider;

  private final Provider<LineSelectionAdapter> adapterProvider;

  private LineSelectionDialogFragment_MembersInjector(
      Provider<LineSelectionViewModel.Factory> viewModelFactoryProvider,
      Provider<LineSelectionAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LineSelectionDialogFragment instance) {
    // Providers are queried here at injection time, not in create, so each fragment receives
    // whatever its providers yield at that moment. The factory is set before the adapter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<LineSelectionDialogFragment> create(Provider<LineSelectionViewModel.Factory> viewModelFactoryProvider, Provider<LineSelectionAdapter> adapterProvider) {
    return new LineSelectionDialogFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  public static void injectViewModelFactory(LineSelectionDialogFragment instance,
      LineSelectionViewModel.Factory viewModelFactory) {
    // Stores the argument as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(LineSelectionDialogFragment instance,
      LineSelectionAdapter adapter) {
    instance.adapter = adapter;
  }
}
