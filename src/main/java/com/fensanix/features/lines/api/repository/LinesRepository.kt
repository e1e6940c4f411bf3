package com.fensanix.features.lines.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineOperator
import com.fensanix.api.features.network.lines.LinesApiEmbeds
import com.fensanix.api.features.network.lines.LinesApiLinks
import com.fensanix.framework.api.Nonce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The network's lines and network changes.
 */
interface LinesRepository {

    /**
     * A load of the lines. The nonce makes every request differ from the last, so each one loads.
     */
    data class Request(val fromApi: Boolean, val nonce: String = Nonce())

    sealed class Result {
        /**
         * The lines, and their operators by code.
         */
        data class Lines(val lines: List<Line>, val operators: Map<String, LineOperator>) : Result()

        data class NetworkChanges(val changes: List<JNetworkChange>) : Result()

        data class Error(val error: ApiResponse.Error) : Result()
    }

    /**
     * Loads the lines again from the API.
     */
    fun refresh()

    fun linesFlow(): SharedFlow<Result>

    fun networkChangesFlow(): Flow<Result>

    suspend fun getLines(href: String): ApiResponse<Hal<LinesApiEmbeds, LinesApiLinks>>

    suspend fun getNetworkChanges(): ApiResponse<List<JNetworkChange>>

    suspend fun getNetworkChange(href: String): ApiResponse<JNetworkChange>

    /**
     * Each line by its href, in the hrefs' order.
     */
    suspend fun getMultipleLines(vararg href: String): List<ApiResponse<Line>>
}
