/*
 * Tells the events graph how to make its UI modules, the two API services, the image delegate and
 * the location repository. Every binding is @Singleton, so the component keeps one instance of
 * each.
 */
package com.fensanix.events.di

import android.content.Context
import com.fensanix.api.HalApi
import com.fensanix.api.features.content.RewardsApiService
import com.fensanix.api.features.content.WhatsOnApiService
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.attractions.di.AttractionsUiModule
import com.fensanix.features.rewards.di.RewardsUiModule
import com.fensanix.framework.di.AppContext
import com.fensanix.mapping.api.repository.LocationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The class and its methods are open, so a subclass passed to the builder's events() can replace
 * any of these bindings.
 */
@Module
open class EventsModule {

    @Provides @Singleton
    open fun providesAttractionsUiModule(context: Context) = AttractionsUiModule(context)

    @Provides @Singleton
    open fun providesRewardsUiModule(context: Context) = RewardsUiModule(context)

    @Provides @Singleton @HalApi
    open fun providesRewardsApiService(@HalApi retrofit: Retrofit): RewardsApiService = retrofit.create(RewardsApiService::class.java)

    @Provides @Singleton @HalApi
    open fun providesWhatsOnApiService(@HalApi retrofit: Retrofit): WhatsOnApiService = retrofit.create(WhatsOnApiService::class.java)

    @Provides @Singleton
    open fun providesPicassoDelegate(context: Context) = PicassoDelegate(context)

    @Provides @Singleton
    open fun providesLocationRepository(@AppContext context: Context) = LocationRepository(context)
}
