/*
 * Wraps line search, network-change and line-detail API calls, turning each ApiResponse into a
 * Kotlin Result: Success maps to success and Error to failure carrying its exception. getLines
 * fetches several lines concurrently in the shared application scope and keeps only those that
 * loaded.
 */
package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.JsonApi
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.api.features.search.SearchApiService
import com.fensanix.framework.di.DispatcherDelegate
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

@Singleton
class NewLinesRepository @Inject constructor(
    @HalApi
    private val linesApi: LinesApiService,
    @HalApi
    private val searchApi: SearchApiService,
    @JsonApi
    private val servicesApi: ServicesApiService,
    @SharedAppScope
    private val externalScope: CoroutineScope,
) {
    /**
     * Runs on DispatcherDelegate.main; a response without embeds, or with no lines in them, yields
     * an empty list rather than a failure.
     */
    suspend fun searchLines(query: String): Result<List<Line>> = withContext(DispatcherDelegate.main) {
        searchApi.searchLines(query).let {
            when (it) {
                is ApiResponse.Success -> {
                    val embeds = it.data.embeds
                    Result.success(embeds?.lines ?: emptyList())
                }
                is ApiResponse.Error -> Result.failure(it.exception)
            }
        }
    }

    suspend fun getNetworkChanges(): Result<List<JNetworkChange>> {
        return servicesApi.getNetworkChanges().let {
            when (it) {
                is ApiResponse.Success -> Result.success(it.data)
                is ApiResponse.Error -> Result.failure(it.exception)
            }
        }
    }

    suspend fun getNetworkChange(href: String): Result<JNetworkChange> {
        return servicesApi.getNetworkChange(href).let {
            when (it) {
                is ApiResponse.Success -> Result.success(it.data)
                is ApiResponse.Error -> Result.failure(it.exception)
            }
        }
    }

    /**
     * Returns success even when some or all requests fail, since errored lines become null and are
     * filtered out; with no hrefs the result is an empty list.
     */
    suspend fun getLines(vararg href: String): Result<List<Line>> {
        // Dispatchers.Default only covers starting the jobs; they are children of externalScope,
        // so they run on its dispatcher and are not cancelled when the caller is.
        val result = withContext(Dispatchers.Default) {
            href.map { externalScope.async {
                // Checks only this async job, which is cancelled with externalScope.
                ensureActive()
                linesApi.getLine(it).let { response ->
                    when (response) {
                        is ApiResponse.Success -> response.data
                        is ApiResponse.Error -> null
                    }
                }
            } }
        }.awaitAll()

        return Result.success(result.filterNotNull())
    }
}
