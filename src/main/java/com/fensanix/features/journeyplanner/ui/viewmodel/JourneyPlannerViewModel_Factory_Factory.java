/*
 * Dagger factory that builds a JourneyPlannerViewModel.Factory around a JourneyRepository. get
 * asks the repository provider each time and wraps the result. newInstance lets a caller supply
 * the repository directly.
 */
package com.fensanix.features.journeyplanner.ui.viewmodel;

import com.fensanix.features.journeyplanner.api.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyPlannerViewModel_Factory_Factory implements Factory<JourneyPlannerViewModel.Factory> {
  private final Provider<JourneyRepository> repositoryProvider;

  private JourneyPlannerViewModel_Factory_Factory(Provider<JourneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JourneyPlannerViewModel.Factory get() {
    // Nothing is cached here, so two get calls give two distinct Factory objects.
    return newInstance(repositoryProvider.get());
  }

  public static JourneyPlannerViewModel_Factory_Factory create(Provider<JourneyRepository> repositoryProvider) {
    return new JourneyPlannerViewModel_Factory_Factory(repositoryProvider);
  }

  public static JourneyPlannerViewModel.Factory newInstance(JourneyRepository repository) {
    return new JourneyPlannerViewModel.Factory(repository);
  }
}
