/*
 * Produces the PlanApiService binding. Each get takes a Retrofit from its provider and passes it,
 * with the stored module, to providesPlanApiService, which calls the module's method.
 */
package com.fensanix.features.journeyplanner.di;

import com.fensanix.api.features.network.journeyplanner.PlanApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class JourneyPlannerModule_ProvidesPlanApiServiceFactory implements Factory<PlanApiService> {
  private final JourneyPlannerModule module;

  private final Provider<Retrofit> retrofitProvider;

  private JourneyPlannerModule_ProvidesPlanApiServiceFactory(JourneyPlannerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlanApiService get() {
    return providesPlanApiService(module, retrofitProvider.get());
  }

  public static JourneyPlannerModule_ProvidesPlanApiServiceFactory create(JourneyPlannerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JourneyPlannerModule_ProvidesPlanApiServiceFactory(module, retrofitProvider);
  }

  public static PlanApiService providesPlanApiService(JourneyPlannerModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of letting a null service into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesPlanApiService(retrofit));
  }
}
