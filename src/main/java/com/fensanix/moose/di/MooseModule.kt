/*
 * Supplies the network features' objects to the component. These are UI modules built from the
 * Context, API services created from Retrofit, two repositories sharing the app-wide
 * CoroutineScope, re-exposed config maps and two empty view providers. Most providers are
 * @Singleton, so each is built once per component; the config maps and view providers are unscoped
 * and run again on each request. The factories call these methods on the module instance, so an
 * override in a subclass replaces the default.
 */
package com.fensanix.moose.di

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fensanix.api.HalApi
import com.fensanix.api.JsonApi
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.explore.di.ExploreUiModule
import com.fensanix.features.favourites.di.FavouritesUiModule
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule
import com.fensanix.features.linejourney.di.LineJourneyUiModule
import com.fensanix.features.lines.api.repository.DefaultLinesRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.features.livebuses.di.LiveBusesUiModule
import com.fensanix.features.search.di.SearchUiModule
import com.fensanix.features.services.api.repository.ServicesRepository
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.timetables.di.TimetablesUiModule
import com.fensanix.framework.di.SharedAppScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

/**
 * The network features' module: their UI modules, API services, repositories and the feature
 * flags they read. Open: the app subclasses it (AppMooseModule) to hand in other features' views.
 */
@Module
open class MooseModule {

    /**
     * The return type is inferred as the concrete class, so the graph binds DeparturesUiModule
     * itself; the next seven UI modules are bound the same way.
     */
    @Provides @Singleton
    open fun providesDeparturesUiModule(context: Context) = DeparturesUiModule(context)

    @Provides @Singleton
    open fun providesDisruptionsUiModule(context: Context) = DisruptionsUiModule(context)

    @Provides @Singleton
    open fun providesExploreUiModule(context: Context) = ExploreUiModule(context)

    @Provides @Singleton
    open fun providesFavouritesUiModule(context: Context) = FavouritesUiModule(context)

    @Provides @Singleton
    open fun providesJourneyPlannerUiModule(context: Context) = JourneyPlannerUiModule(context)

    @Provides @Singleton
    open fun providesLineJourneyUiModule(context: Context) = LineJourneyUiModule(context)

    @Provides @Singleton
    open fun providesLiveBusesUiModule(context: Context) = LiveBusesUiModule(context)

    @Provides @Singleton
    open fun providesServicesUiModule(context: Context) = ServicesUiModule(context)

    /**
     * This provider is declared as the interface, so injections must ask for ITimetablesUiModule;
     * the search module below is bound the same way.
     */
    @Provides @Singleton
    open fun providesTimetablesUiModule(context: Context): ITimetablesUiModule = TimetablesUiModule(context)

    @Provides @Singleton
    open fun providesSearchUiModule(context: Context): ISearchUiModule = SearchUiModule(context)

    /**
     * The preferences objects and the PicassoDelegate are built from the component's single
     * Context once and then shared.
     */
    @Provides @Singleton
    open fun provideMapPreferences(context: Context) = MapPreferences(context)

    @Provides @Singleton
    open fun providePromptPreferences(context: Context) = PromptPreferences(context)

    @Provides @Singleton
    open fun providesPicassoDelegate(context: Context) = PicassoDelegate(context)

    @Provides @Singleton
    open fun providesLinesApiService(@HalApi retrofit: Retrofit): LinesApiService = retrofit.create(LinesApiService::class.java)

    @Provides @Singleton
    open fun providesServicesApiService(@JsonApi retrofit: Retrofit): ServicesApiService = retrofit.create(ServicesApiService::class.java)

    @Provides @Singleton
    open fun providesLinesRepository(
        linesApi: LinesApiService,
        servicesApi: ServicesApiService,
        @SharedAppScope scope: CoroutineScope
    ): LinesRepository = DefaultLinesRepository(linesApi, servicesApi, scope)

    @Provides @Singleton
    open fun providesStopsApiService(@HalApi retrofit: Retrofit): StopsApiService = retrofit.create(StopsApiService::class.java)

    @Provides @Singleton @HalApi
    open fun providesVehiclesApiService(@HalApi retrofit: Retrofit): VehiclesApiService = retrofit.create(VehiclesApiService::class.java)

    /**
     * The return type is inferred, so the repository is bound under its own class
     * ServicesRepository.
     */
    @Provides @Singleton
    open fun providesServicesRepository(servicesApi: ServicesApiService, @SharedAppScope scope: CoroutineScope) =
        ServicesRepository(servicesApi, scope)

    @Named("Moose") @Provides
    open fun providesFeatures(@Config features: Map<ConfigFeatureKey, Boolean>) = features

    /**
     * Does the same pass-through for the map from API keys to strings.
     */
    @Named("Moose") @Provides
    open fun providesApis(@Config apis: Map<ConfigApiKey, String>) = apis

    /**
     * The ticketing advert shown in the network screens (the bundle names the list it is for):
     * none unless the app hands one in.
     */
    @Provides
    open fun providesTicketAdvertViewProvider(): (Bundle, ViewGroup) -> View? = { _, _ -> null }

    /**
     * The ticket shortcut shown in the network screens: none unless the app hands one in.
     */
    @Provides
    open fun providesTicketShortcutViewProvider(): (Bundle, ViewGroup) -> View? = { _, _ -> null }
}
