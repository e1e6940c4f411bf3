/*
 * Keeps one cached list of disruption alerts and serves it as a shared stream of Success or Error
 * results. Each refresh request pushed into a state flow may fetch alerts from the data source,
 * stores them in the cache and emits them to every collector. Per-id, network-wide and
 * href-filtered streams derive from that one stream, so they share one upstream fetch.
 * getDisruptions reads and fills the same cache without going through the stream.
 */
package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.DisruptionsApiResponseEmbeds
import com.fensanix.api.features.network.disruptions.DisruptionsDataSource
import com.fensanix.api.features.network.lines.Line
import com.fensanix.config.api.ConfigRepository
import com.fensanix.core.data.util.filterActive
import com.fensanix.core.data.util.filterHref
import com.fensanix.core.data.util.filterNetwork
import com.fensanix.framework.api.Nonce
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.joda.time.DateTime

@Singleton
class DisruptionsRepository @Inject constructor(
    @HalApi val apiSource: DisruptionsDataSource,
    val configRepository: ConfigRepository
) : CoroutineScope by MainScope() {
    /**
     * Null means no successful load yet; a successful response without alerts stores an empty
     * list, which counts as loaded.
     */
    private var _cached: List<DisruptionAlert>? = null
    /**
     * Holds the last alert fetched by id when it was absent from the list; it is reused while the
     * same id is requested.
     */
    private var _singleCache: DisruptionAlert? = null

    /**
     * The initial value makes the first collector start a load. A state flow drops a value equal
     * to the current one, so a repeated Refresh only triggers when its force flag or nonce
     * differs.
     */
    private val _refreshTrigger = MutableStateFlow<Request>(Request.Refresh())

    sealed class Result {
        data class Success(val disruptions: List<DisruptionAlert>) : Result()
        data class Error(val error: ApiResponse.Error? = null) : Result()
    }

    sealed class Request {
        data class Refresh(
            val force: Boolean = false,
            val nonce: String = Nonce.stringNonce?.invoke() ?: Nonce.defaultStringNonce.invoke()
        ) : Request()
    }

    /**
     * transformLatest cancels an in-flight fetch when a newer request arrives. shareIn keeps one
     * upstream while anyone collects and replays the last result to late collectors.
     */
    private val _disruptionFlow: SharedFlow<Result> =
        _refreshTrigger.transformLatest { request ->
            emitAll(
                if (request is Request.Refresh) { flow {
                    // Emits an empty list without reading or changing the cache.
                    if (configRepository.screenshotMode) {
                        return@flow emit(Result.Success(emptyList()))
                    }

                    // A non-success response emits Error, which is null when the response is not
                    // an ApiResponse.Error, and returns before the cached list is emitted.
                    if (request.force || _cached == null) {
                        when (val response = apiSource.getDisruptions()) {
                            is ApiResponse.Success ->
                                saveDisruptions(response.data.embeds)
                            else -> return@flow emit(Result.Error(response as? ApiResponse.Error))
                        }
                    }

                    _cached?.let {
                        emit(Result.Success(it))
                    }
                } } else {
                    emptyFlow()
                }
            )
        }
            .shareIn(this, SharingStarted.WhileSubscribed(), replay=1)

    val disruptionsFlow: Flow<Result>
        get() = _disruptionFlow

    fun getDisruptionFlow(id: String): Flow<Result> =
        _disruptionFlow
            .mapLatest { result ->
                if (result !is Result.Success) return@mapLatest result

                // Check cache first
                val inList = result.disruptions.filter { it.id == id }

                // A match in the shared list wins over the single-alert cache and the API.
                if (inList.isNotEmpty()) return@mapLatest Result.Success(inList)

                // A failed fetch clears the single cache, so the next upstream result tries the
                // API again.
                if (_singleCache?.id != id) {
                    // If not, load from API
                    when (val response = apiSource.getDisruption(id)) {
                        is ApiResponse.Success -> _singleCache = response.data
                        else -> _singleCache = null
                    }
                }

                _singleCache?.let {
                    return@mapLatest Result.Success(listOf(it))
                }

                // Reached when the id is found nowhere; this yields Success with an empty list.
                Result.Success(inList)
            }

    /**
     * The default date is taken once per call, so the active filter stays fixed at that moment for
     * the life of the returned flow.
     */
    fun getNetworkDisruptionFlow(date: DateTime = DateTime.now()): Flow<Result> =
        _disruptionFlow
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> Result.Success(result.disruptions.filterNetwork().filterActive(date).toList())
                    else -> result
                }
            }

    fun getFilteredDisruptionFlow(
        href: String,
        linkedLines: ArrayList<Line> = ArrayList(),
        date: DateTime = DateTime.now()
    ): Flow<Result> =
        _disruptionFlow
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> Result.Success(result.disruptions.filterActive(date).filterHref(href, linkedLines).toList())
                    else -> result
                }
            }

    fun saveDisruptions(embeds: DisruptionsApiResponseEmbeds?) {
        _cached = embeds?.alerts ?: arrayListOf()
    }

    /**
     * Unlike the stream, a cached list here is returned without checking for a forced refresh.
     */
    suspend fun getDisruptions(): Result {
        // Return mocked screenshot data if needed
        if (configRepository.screenshotMode) {
            return Result.Success(emptyList())
        }

        // Check cache first
        _cached?.let {
            return Result.Success(it)
        }

        // If not, load from API
        when (val response = apiSource.getDisruptions()) {
            is ApiResponse.Success -> {
                saveDisruptions(response.data.embeds)
                return Result.Success(response.data.embeds?.alerts ?: arrayListOf())
            }
            else -> return Result.Error(response as? ApiResponse.Error)
        }
    }

    fun reload(fromApi: Boolean = false) {
        // fromApi true sets force, which fetches even when the cache is filled.
        _refreshTrigger.tryEmit(Request.Refresh(fromApi))
    }
}
