package com.fensanix.api.features.user.terms

import com.fensanix.api.ApiResponse
import retrofit2.http.GET

/**
 * The operator's current terms and conditions.
 */
interface TermsApiService {

    @GET("terms")
    suspend fun getTerms(): ApiResponse<Terms>
}

/**
 * One version of the terms: a new [version] must be accepted again.
 */
data class Terms(
    val version: String = "",
    val title: String = "",
    val body: String = ""
)
