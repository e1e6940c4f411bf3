/*
 * Retrofit calls for the user's subscriptions: one lists them at a fixed path, and one deletes a
 * subscription at a full href.
 */
package com.fensanix.api.features.ticketing.subscriptions

import com.fensanix.api.ApiResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Url

interface SubscriptionsApiService {

    /**
     * The path is relative to the Retrofit base URL, and the call sends no Authorization header.
     */
    @GET("user/subscriptions")
    suspend fun getSubscriptions(): ApiResponse<List<Subscription>>

    /**
     * Cancels the subscription at its self href.
     */
    @DELETE
    suspend fun deleteSubscription(@Url href: String): ApiResponse<Unit>
}
