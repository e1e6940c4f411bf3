/*
 * Dagger MembersInjector for TimetableActivity: injectMembers takes a TimetableViewModel.Factory
 * from the provider on each call and writes it into the activity's viewModelFactory field.
 */
package com.fensanix.features.timetables.ui.activity;

import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimetableActivity_MembersInjector implements MembersInjector<TimetableActivity> {
  private final Provider<TimetableViewModel.Factory> viewModelFactoryProvider;

  private TimetableActivity_MembersInjector(
      Provider<TimetableViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TimetableActivity> create(
      Provider<TimetableViewModel.Factory> viewModelFactoryProvider) {
    return new TimetableActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TimetableActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a component can set the field with an instance it already has; the field must stay
   * non-private for this direct assignment to compile.
   */
  public static void injectViewModelFactory(TimetableActivity instance,
      TimetableViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
