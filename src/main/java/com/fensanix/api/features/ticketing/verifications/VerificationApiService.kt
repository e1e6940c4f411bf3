/*
 * A Retrofit call for the signed-in user's verifications, answered as a HAL object whose embedded
 * part is VerificationsApiEmbeds.
 */
package com.fensanix.api.features.ticketing.verifications

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The signed-in user's verifications; [authorization] is "Bearer <token>".
 */
interface VerificationApiService {

    /**
     * The path is relative to the base URL, and the Authorization header here is non-null, so a
     * token must be supplied.
     */
    @GET("user/verifications")
    suspend fun getVerifications(@Header("Authorization") authorization: String): ApiResponse<Hal<VerificationsApiEmbeds, Links>>
}
