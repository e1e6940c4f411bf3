package com.fensanix.api.features.network.lines

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import retrofit2.http.GET
import retrofit2.http.Url

interface LinesApiService {

    /**
     * Every line of the network, e.g. /network/lines.
     */
    @GET
    suspend fun getLines(@Url href: String): ApiResponse<Hal<LinesApiEmbeds, LinesApiLinks>>

    /**
     * One line by its href, e.g. /network/operators/{operator}/lines/{id}.
     */
    @GET
    suspend fun getLine(@Url href: String): ApiResponse<Line>

    /**
     * A line's timetable by its href, e.g. /network/operators/{operator}/lines/{id}/timetables.
     */
    @GET
    suspend fun getTimetable(@Url href: String): ApiResponse<Timetable>
}
