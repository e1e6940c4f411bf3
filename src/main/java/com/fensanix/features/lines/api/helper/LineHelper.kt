/*
 * Starts a coroutine that fetches the network's lines from a fixed relative href and passes the
 * API result to one of two callbacks.
 */
package com.fensanix.features.lines.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.features.network.lines.LinesApiEmbeds
import com.fensanix.api.features.network.lines.LinesApiLinks
import com.fensanix.api.features.network.lines.LinesApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LineHelper @Inject constructor(private val linesApi: LinesApiService) {

    /**
     * Loads every line of the network in the scope and hands the document, or the error, on.
     */
    fun getLines(
        coroutineScope: CoroutineScope,
        onSuccess: (Hal<LinesApiEmbeds, LinesApiLinks>) -> Unit,
        onError: (ApiResponse.Error) -> Unit = {}
    ): Job = coroutineScope.launch {
        // Callbacks run inside the launched coroutine in the caller's scope. Cancelling the
        // returned Job or the scope drops the result, and the default onError discards failures.
        when (val response = linesApi.getLines("network/lines")) {
            is ApiResponse.Success -> onSuccess(response.data)
            is ApiResponse.Error -> onError(response)
        }
    }
}
