/*
 * Supplies the explore feature's Dagger bindings, which are the map banner list, the lines,
 * vehicles and shapes providers, and a Retrofit bike-share service. Each binding is FeatureScope,
 * so it is created once per ExploreComponent. Remote feature flags and the @Config preview flag
 * are read only at that time, and later changes do not reach an existing component.
 */
package com.fensanix.features.explore.di

import com.fensanix.api.HalApi
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.features.network.vehicles.BikeShareApiService
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.fensanix.api.preference.MapPreferences
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.NewLinesRepository
import com.fensanix.features.explore.api.provider.AllLineShapesProvider
import com.fensanix.features.explore.api.provider.FavouritesUiLinesProvider
import com.fensanix.features.explore.api.provider.LineVehiclesProvider
import com.fensanix.features.explore.api.provider.LinesProvider
import com.fensanix.features.explore.api.provider.NewFavouriteLinesProvider
import com.fensanix.features.explore.api.provider.ShapesProvider
import com.fensanix.features.explore.api.provider.VehiclesProvider
import com.fensanix.features.explore.ui.banners.MapBanner
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner
import com.fensanix.features.explore.ui.banners.StopsMapBanner
import com.fensanix.features.explore.ui.banners.VehicleMapBanner
import com.fensanix.features.lines.api.helper.LineHelper
import com.fensanix.framework.di.FeatureScope
import com.fensanix.moose.di.mooseComponent
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ExploreModule {

    @FeatureScope
    @Provides
    @ExploreBanners
    fun providesExploreBanners() = arrayListOf<MapBanner>().apply {

        // The map lookup can return null, so only an explicit true adds the banner, while a
        // missing or false flag leaves it out.
        if (mooseComponent().features()[ConfigFeatureKey.passengerDisruptions] == true) {
            add(NetworkAlertBanner().apply {
                order = 0
            })
        }

        add(StopsMapBanner().apply {
            order = 0
        })

        if (mooseComponent().features()[ConfigFeatureKey.exploreLiveBuses] == true) {
            add(VehicleMapBanner().apply {
                order = 0
            })
        }

    }

    @FeatureScope
    @Provides
    fun providesLinesProvider(
        @Config inPreview: Boolean,
        linesHelper: LineHelper,
        mapPrefs: MapPreferences,
        linesRepository: NewLinesRepository,
        favouritesRepository: FavouritesRepository,
    ): LinesProvider {
        // The @Config preview flag picks the lines source. Preview builds read lines from
        // NewLinesRepository, and other builds read them through LineHelper.
        return if (inPreview) {
            NewFavouriteLinesProvider(mapPrefs, linesRepository, favouritesRepository)
        } else {
            FavouritesUiLinesProvider(linesHelper, mapPrefs, favouritesRepository)
        }
    }

    @FeatureScope
    @Provides
    fun providesVehiclesProvider(
        @HalApi api: VehiclesApiService,
        linesHelper: LineHelper,
        shapesProvider: ShapesProvider,
    ): VehiclesProvider {
        // The returned provider is built only from the HAL vehicles service.
        return LineVehiclesProvider(api)
    }

    @FeatureScope
    @Provides
    fun providesShapesProvider(linesHelper: LineHelper, @HalApi api: ShapeApiService): ShapesProvider {
        return AllLineShapesProvider(api)
    }

    @HalApi
    @FeatureScope
    @Provides
    fun providesBikeShareApiService(@HalApi retrofit: Retrofit): BikeShareApiService {
        // Retrofit builds the implementation from the interface's annotations on the HAL-qualified
        // Retrofit instance, so the service uses that instance's base URL and converters.
        return retrofit.create(BikeShareApiService::class.java)
    }

}
