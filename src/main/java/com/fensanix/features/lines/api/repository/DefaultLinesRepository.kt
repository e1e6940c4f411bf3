/*
 * Serves line data and network changes from the lines and services APIs as coroutine flows. Each
 * Request put into requestTrigger restarts both flows: linesFlow runs emitLines, which reads and
 * writes _cached, while networkChangesFlow refetches changes. refresh pushes a Request from
 * externalScope, and getMultipleLines fetches lines concurrently in that scope.
 */
package com.fensanix.features.lines.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.HalApi
import com.fensanix.api.JsonApi
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LinesApiEmbeds
import com.fensanix.api.features.network.lines.LinesApiLinks
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

@Deprecated("replaced by [NewLinesRepository]")
class DefaultLinesRepository @Inject constructor(
    @HalApi val dataSource: LinesApiService,
    @JsonApi val servicesApi: ServicesApiService,
    @SharedAppScope internal val externalScope: CoroutineScope,
) : LinesRepository {
    /**
     * Written only by emitLines: the last loaded lines, or null before any load and after a failed
     * one, which forces the next request to call the API.
     */
    internal var _cached: List<Line>? = null
    /**
     * A StateFlow drops a value equal to its current one, so a Request restarts the flows below
     * only when it differs from the last.
     */
    private val requestTrigger = MutableStateFlow(
        LinesRepository.Request(true, Nonce.stringNonce?.invoke() ?: Nonce.defaultStringNonce())
    )
    /**
     * transformLatest cancels an unfinished emitLines when a newer Request arrives;
     * SharingStarted.Eagerly starts the first fetch when the repository is built, and the replay
     * of 1 gives each new subscriber the latest Result.
     */
    private val linesFlow: SharedFlow<LinesRepository.Result> = requestTrigger
        .transformLatest { request ->
            emitAll(flow<LinesRepository.Result> { emitLines(this@DefaultLinesRepository, request) })
        }
        .shareIn(externalScope, SharingStarted.Eagerly, 1)

    override fun refresh() {
        externalScope.launch {
            requestTrigger.emit(LinesRepository.Request(fromApi = true))
        }
    }

    override fun linesFlow(): SharedFlow<LinesRepository.Result> = linesFlow

    /**
     * Unlike linesFlow this flow is not shared, so each collector makes its own getNetworkChanges
     * call per Request.
     */
    override fun networkChangesFlow(): Flow<LinesRepository.Result> =
        requestTrigger.transformLatest {
            emitAll(flow<LinesRepository.Result> {
                when (val response = getNetworkChanges()) {
                    is ApiResponse.Success -> emit(LinesRepository.Result.NetworkChanges(response.data))
                    is ApiResponse.Error -> emit(LinesRepository.Result.Error(response))
                }
            })
        }

    // The href argument is ignored; lines are always fetched from the fixed network path.
    override suspend fun getLines(href: String): ApiResponse<Hal<LinesApiEmbeds, LinesApiLinks>> =
        dataSource.getLines("/network/lines")

    override suspend fun getNetworkChanges(): ApiResponse<List<JNetworkChange>> =
        servicesApi.getNetworkChanges()

    override suspend fun getNetworkChange(href: String): ApiResponse<JNetworkChange> =
        servicesApi.getNetworkChange(href)

    override suspend fun getMultipleLines(vararg href: String): List<ApiResponse<Line>> {
        val tasks = withContext(Dispatchers.Default) {
            href.map { lineHref ->
                externalScope.async {
                    ensureActive()
                    dataSource.getLine(lineHref)
                }
            }
        }
        return tasks.awaitAll()
    }
}
