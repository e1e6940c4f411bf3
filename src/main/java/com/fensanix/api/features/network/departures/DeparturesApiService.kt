package com.fensanix.api.features.network.departures

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import com.fensanix.api.features.network.stops.StopVisitsApiEmbeds
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * A stop's departures. It holds the calls the departure screens make.
 */
interface DeparturesApiService {

    /**
     * The next visits at a stop, from its visits link, e.g. /network/stops/{atcoCode}/visits.
     */
    @GET
    suspend fun getVisits(@Url href: String): ApiResponse<Hal<StopVisitsApiEmbeds, Links>>
}
