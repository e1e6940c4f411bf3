/*
 * Tests the explore providers without any UI. A fake VehiclesApiService hands out queued answers
 * in order and records each URL it is called with. That lets the test check how pollVehicles
 * builds the request URL and how it skips failed answers. The second test changes feature flags
 * between calls through the mutable flags map. It then checks the banners ExploreModule provides
 * and which lines provider its boolean first argument picks.
 */
package com.fensanix.features.explore

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.features.network.vehicles.VehiclesApiResponse
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.explore.api.provider.LineVehiclesProvider
import com.fensanix.features.explore.api.provider.NewFavouriteLinesProvider
import com.fensanix.features.explore.api.provider.FavouritesUiLinesProvider
import com.fensanix.features.explore.api.provider.pollVehicles
import com.fensanix.features.explore.di.ExploreModule
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner
import com.fensanix.features.explore.ui.banners.StopsMapBanner
import com.fensanix.features.explore.ui.banners.VehicleMapBanner
import com.fensanix.features.lines.api.helper.LineHelper
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.moose.MooseTest
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesSearchApiServiceFactory
import com.fensanix.core.data.repository.NewLinesRepository_Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExploreProvidersTest : MooseTest() {
    /**
     * features is a getter over this var, so each read sees the latest assignment.
     */
    private var flags = emptyMap<ConfigFeatureKey, Boolean>()
    override val features get() = flags

    private class Vehicles(vararg answers: ApiResponse<VehiclesApiResponse>) : VehiclesApiService {
        val urls = mutableListOf<String>()
        /**
         * Answers are taken front first, and a URL is recorded only after its answer is taken. A
         * call past the last answer throws from removeFirst.
         */
        private val queue = ArrayDeque(answers.toList())
        override suspend fun getVehicles(url: String) = queue.removeFirst().also { urls += url }
        /**
         * Throws so that any call to it fails the test.
         */
        override suspend fun getVehicle(id: String) = throw UnsupportedOperationException()
    }

    @Test
    fun vehiclesArePolledInTheViewportAndFailuresSkipped() = runTest {
        val feature = VehicleFeature()
        // The first poll gets a 500 and the second gets one vehicle.
        val api = Vehicles(ApiResponse.Error(500, null), ApiResponse.Success(VehiclesApiResponse(listOf(feature))))
        val viewport = LatLngBounds(LatLng(51.0, 0.0), LatLng(52.0, 1.0))

        // first() stops the flow after its first emission, so polling ends once the successful
        // answer is emitted.
        val first = flow { pollVehicles("network/vehicles?lines[]=a", viewport, LineVehiclesProvider(api)) }.first()

        // The error produced no emission, so the first value seen is the second answer's list.
        assertEquals(listOf(feature), first)
        // Both calls used the same URL. The viewport's south-west corner is (51, 0) and its
        // north-east corner is (52, 1). So the bounds read north 52 with west 0, then south 51
        // with east 1, each to six decimals. They are joined with & because the URL already has a
        // query.
        assertEquals(
            List(2) { "network/vehicles?lines[]=a&bounds[]=52.000000,0.000000&bounds[]=51.000000,1.000000" },
            api.urls
        )
        // Without a query the bounds start one.
        val plain = Vehicles(ApiResponse.Success(VehiclesApiResponse(emptyList())))
        flow { pollVehicles("network/vehicles", null, LineVehiclesProvider(plain)) }.first()
        // With no viewport, nothing is appended after the question mark.
        assertEquals(listOf("network/vehicles?"), plain.urls)
    }

    @Test
    fun bannersFollowTheFlagsAndThePreviewFlagPicksTheLinesProvider() {
        // With no flags set, only the stops banner is provided.
        assertEquals(listOf(StopsMapBanner::class), ExploreModule().providesExploreBanners().map { it::class })
        flags = mapOf(ConfigFeatureKey.passengerDisruptions to true, ConfigFeatureKey.exploreLiveBuses to true)
        val banners = ExploreModule().providesExploreBanners()
        // With both flags set, the network alert and vehicle banners are added in this order
        // around the stops banner, and every banner has order 0.
        assertEquals(listOf(NetworkAlertBanner::class, StopsMapBanner::class, VehicleMapBanner::class), banners.map { it::class })
        assertTrue(banners.all { it.order == 0 })

        val favourites = component().favouritesRepository()
        val hal = halRetrofit()
        // Built through the generated factories with real Retrofit services, since the provider
        // needs a lines repository to be constructed.
        val lines = NewLinesRepository_Factory.newInstance(hal.create(LinesApiService::class.java),
            CoreDataModule_ProvidesSearchApiServiceFactory.providesSearchApiService(CoreDataModule(), hal),
            jsonApiRetrofit().create(ServicesApiService::class.java), CoroutineScope(Job()))
        val helper = LineHelper(hal.create(LinesApiService::class.java))
        val prefs = MapPreferences(app)
        // A true first argument picks NewFavouriteLinesProvider, and false picks
        // FavouritesUiLinesProvider.
        assertTrue(ExploreModule().providesLinesProvider(true, helper, prefs, lines, favourites) is NewFavouriteLinesProvider)
        assertTrue(ExploreModule().providesLinesProvider(false, helper, prefs, lines, favourites) is FavouritesUiLinesProvider)
    }
}
