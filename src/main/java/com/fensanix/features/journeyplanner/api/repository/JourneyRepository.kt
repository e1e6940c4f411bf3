/*
 * Fronts the journey planner's plan API, device geocoding and stored search defaults. Defaults
 * round-trip through JourneyPlannerPreference, so what setDefaultSearchSettings writes is what
 * defaultSearchSettings later reads. Searches turn each coordinate into a "lat,lng" string and the
 * optional settings into request arguments, while loadResults fetches a plan from a given href.
 */
package com.fensanix.features.journeyplanner.api.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.fensanix.api.HalApi
import com.fensanix.api.features.network.journeyplanner.PlanApiService
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneySettings
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.asApiString
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

@FeatureScope
class JourneyRepository @Inject constructor(
    private val applicationContext: Context,
    private val preferences: JourneyPlannerPreference,
    @HalApi private val apiService: PlanApiService,
    @Named("Moose") private val features: Map<ConfigFeatureKey, Boolean>
) {

    fun setDefaultSearchSettings(settings: JourneySettings) {
        settings.apply {
            preferences.walkingSpeed = walkingSpeedOption
            preferences.minimiseWalking = minimiseWalking
        }
    }

    fun defaultSearchSettings() = JourneySettings(
        minimiseWalking = preferences.minimiseWalking,
        walkingSpeedOption = preferences.walkingSpeed
    )

    /**
     * get human readable label for a lat lng; the geocoder may block on the network, so it runs on
     * the IO dispatcher
     */
    suspend fun lookupLocation(latLng: LatLng): String = withContext(Dispatchers.IO) {

        @Suppress("DEPRECATION")
        val geoCoder = Geocoder(applicationContext)
        // Any geocoder exception becomes an empty list, and a null result is handled below, so a
        // failed lookup still yields the fallback label instead of an error.
        val addresses = try {
            geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        } catch (e: Exception) {
            ArrayList<Address>()
        }

        // An address without a thoroughfare also falls back to the same label.
        return@withContext addresses?.firstOrNull()?.thoroughfare ?: str(R.string.modal_middle_of_nowhere)
    }

    /**
     * With only leaveAfter set, departureTime comes from it and arrivalTime is null. With only
     * arriveBy set, only arrivalTime is sent, from it. With both set, both are sent, each
     * formatted from leaveAfter, and with neither set, neither is sent. showFares is "fares" only
     * when the feature map holds true for the fares key, and a speed such as Medium goes out as
     * "medium".
     */
    suspend fun searchJourneys(
        origin: LatLng,
        destination: LatLng,
        leaveAfter: DateTime? = null,
        arriveBy: DateTime? = null,
        minimiseWalking: Boolean? = null,
        walkingSpeedOption: WalkingOptionsDialogFragment.WalkingSpeedOption? = null
    ) = apiService.getPlan(
        "${origin.latitude},${origin.longitude}",
        "${destination.latitude},${destination.longitude}",
        departureTime = (leaveAfter ?: arriveBy ?: DateTime.now()).asApiString().takeIf { leaveAfter != null },
        arrivalTime = (leaveAfter ?: arriveBy ?: DateTime.now()).asApiString().takeIf { arriveBy != null },
        showFares = "fares".takeIf { features[ConfigFeatureKey.journeyPlannerFares] == true },
        walkingSpeed = walkingSpeedOption?.name?.lowercase(Locale.UK),
        minimizeWalking = minimiseWalking
    )

    suspend fun loadResults(href: String) = apiService.getPlan(href)

}
