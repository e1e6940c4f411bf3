/*
 * Fetches the whole rewards list from content/rewards in one suspend call.
 */
package com.fensanix.api.features.content

import com.fensanix.api.ApiResponse
import retrofit2.http.GET

interface RewardsApiService {

    @GET("content/rewards")
    suspend fun getRewards(): ApiResponse<List<Reward>>
}
