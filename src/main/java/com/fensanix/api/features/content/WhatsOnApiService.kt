package com.fensanix.api.features.content

import com.fensanix.api.ApiResponse
import retrofit2.http.GET

/**
 * What's on: the attractions to visit and the events held at them or elsewhere.
 */
interface WhatsOnApiService {

    @GET("content/attractions")
    suspend fun getAttractions(): ApiResponse<List<Attraction>>

    @GET("content/events")
    suspend fun getEvents(): ApiResponse<List<Event>>
}
