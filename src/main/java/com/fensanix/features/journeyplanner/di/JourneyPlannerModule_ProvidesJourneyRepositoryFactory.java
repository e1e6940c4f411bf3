/*
 * Produces the JourneyRepository binding for the graph by calling
 * JourneyPlannerModule.providesJourneyRepository. The factory keeps the module instance and one
 * provider per parameter. Each get pulls a value from every provider and hands them all to the
 * static providesJourneyRepository, which calls the module and rejects a null result.
 */
package com.fensanix.features.journeyplanner.di;

import android.content.Context;

import com.fensanix.api.features.network.journeyplanner.PlanApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference;
import com.fensanix.features.journeyplanner.api.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class JourneyPlannerModule_ProvidesJourneyRepositoryFactory implements Factory<JourneyRepository> {
  private final JourneyPlannerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlanApiService> planApiServiceProvider;

  private final Provider<JourneyPlannerPreference> preferencesProvider;

  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  /**
   * Private; instances come from create.
   */
  private JourneyPlannerModule_ProvidesJourneyRepositoryFactory(JourneyPlannerModule module,
      Provider<Context> contextProvider, Provider<PlanApiService> planApiServiceProvider,
      Provider<JourneyPlannerPreference> preferencesProvider,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.planApiServiceProvider = planApiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public JourneyRepository get() {
    // The arguments follow the module method's order (context, service, preferences, features).
    // This differs from the JourneyRepository constructor's order, and the module reorders them.
    return providesJourneyRepository(module, contextProvider.get(), planApiServiceProvider.get(), preferencesProvider.get(), featuresProvider.get());
  }

  public static JourneyPlannerModule_ProvidesJourneyRepositoryFactory create(JourneyPlannerModule module,
      Provider<Context> contextProvider, Provider<PlanApiService> planApiServiceProvider,
      Provider<JourneyPlannerPreference> preferencesProvider,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new JourneyPlannerModule_ProvidesJourneyRepositoryFactory(module, contextProvider, planApiServiceProvider, preferencesProvider, featuresProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the repository without providers.
   */
  public static JourneyRepository providesJourneyRepository(JourneyPlannerModule instance,
      Context context, PlanApiService planApiService, JourneyPlannerPreference preferences,
      Map<ConfigFeatureKey, Boolean> features) {
    // checkNotNullFromProvides throws if the module returns null, so a null never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesJourneyRepository(context, planApiService, preferences, features));
  }
}
