/*
 * Supplies the journey planner graph's plan service and journey repository, each kept once per
 * FeatureScope.
 */
package com.fensanix.features.journeyplanner.di

import android.content.Context
import com.fensanix.api.HalApi
import com.fensanix.api.features.network.journeyplanner.PlanApiService
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference
import com.fensanix.features.journeyplanner.api.repository.JourneyRepository
import com.fensanix.framework.di.FeatureScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class JourneyPlannerModule {

    @Provides
    @FeatureScope
    @HalApi
    fun providesPlanApiService(@HalApi retrofit: Retrofit): PlanApiService = retrofit.create(PlanApiService::class.java)

    @Provides
    @FeatureScope
    fun providesJourneyRepository(
        context: Context,
        @HalApi planApiService: PlanApiService,
        preferences: JourneyPlannerPreference,
        @Named("Moose") features: Map<ConfigFeatureKey, @JvmSuppressWildcards Boolean>
    ): JourneyRepository = JourneyRepository(context, preferences, planApiService, features)
}
