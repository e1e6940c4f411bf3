package com.fensanix.api.features.network.lines

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface LinesApiService {

    /**
     * One line by its href, e.g. /network/operators/{operator}/lines/{id}.
     */
    @GET
    suspend fun getLine(@Url href: String): ApiResponse<Line>
}
