package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupsApiService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The topups on sale, fetched one by one with the signed-in user's token (if any) and kept.
 */
@Singleton
class TopupsRepository @Inject constructor(
    private val userRepository: UserRepository,
    @HalApi private val topupsApi: TopupsApiService
) {
    private val cache = mutableMapOf<String, Topup>()

    /**
     * A topup kept from an earlier fetch is answered at once, unless it is for a [checkout], which
     * always asks the API so the price paid is the current one.
     */
    suspend fun getTopupById(id: String, checkout: Boolean = false): ApiResponse<Topup> {
        if (!checkout) {
            cache[id]?.let { return ApiResponse.Success(it) }
        }
        return topupsApi.getTopup(id, userRepository.authorization).also {
            if (it is ApiResponse.Success) cache[id] = it.data
        }
    }
}
