/*
 * Binds the live buses screen's map providers for line choice, vehicles and shapes; the last two
 * are built over the @HalApi services.
 */
package com.fensanix.features.livebuses.di

import com.fensanix.api.HalApi
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.fensanix.features.explore.api.provider.AllLineShapesProvider
import com.fensanix.features.explore.api.provider.LineVehiclesProvider
import com.fensanix.features.explore.api.provider.LinesProvider
import com.fensanix.features.explore.api.provider.ShapesProvider
import com.fensanix.features.explore.api.provider.ShownLinesProvider
import com.fensanix.features.explore.api.provider.VehiclesProvider
import com.fensanix.framework.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class LiveBusesModule {

    @Provides
    @FeatureScope
    fun providesLinesProvider(): LinesProvider = ShownLinesProvider()

    @Provides
    @FeatureScope
    fun providesVehiclesProvider(@HalApi api: VehiclesApiService): VehiclesProvider = LineVehiclesProvider(api)

    @Provides
    @FeatureScope
    fun providesShapesProvider(@HalApi api: ShapeApiService): ShapesProvider = AllLineShapesProvider(api)
}
