/*
 * Builds one linesFlow Result for a Request: it fetches lines when needed, indexes their operators
 * by code, updates the repository cache and emits either Lines or Error.
 */
package com.fensanix.features.lines.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineOperator
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LinesRepository.Result>.emitLines(
    repository: DefaultLinesRepository,
    request: LinesRepository.Request,
) {
    var netData: List<Line> = mutableListOf()
    var operatorsMap: Map<String, LineOperator> = emptyMap()
    var errorResponse: ApiResponse.Error? = null

    if (request.fromApi || repository._cached == null) {
        when (val apiResponse = repository.getLines("network/lines")) {
            is ApiResponse.Error -> errorResponse = apiResponse
            is ApiResponse.Success -> {
                netData = apiResponse.data.embeds?.lines ?: mutableListOf()
                // Lines without an operator are skipped and a repeated code keeps the later
                // operator, so codes A, B, A give two entries.
                operatorsMap = apiResponse.data.embeds?.lines?.mapNotNull { it.embeds.operator }
                    ?.associateBy { it.code }
                    ?: emptyMap()
            }
        }
    }

    // Clearing the cache on error makes the next request refetch even when fromApi is false.
    if (errorResponse == null) {
        repository._cached = netData
        emit(LinesRepository.Result.Lines(netData, operatorsMap))
    } else {
        repository._cached = null
        emit(LinesRepository.Result.Error(errorResponse))
    }
}
