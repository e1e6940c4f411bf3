/*
 * Tests NewLinesRepository with its lines and search services from the HAL Retrofit and its
 * network-change service from the JSON:API Retrofit. It checks line search by name, fetching
 * several lines by href, and fetching network changes. Results come back as Kotlin Result values.
 * API errors arrive as ApiResponse.ApiException carrying the status code, and unscripted routes
 * fail with 404.
 */
package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesSearchApiServiceFactory
import com.fensanix.framework.di.FrameworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NewLinesRepositoryTest : CoreDataTest() {

    // Built as the network graph builds it: lines and search from the HAL graph, changes from JSON:API.
    private val repository by lazy {
        val hal = halRetrofit()
        NewLinesRepository_Factory.newInstance(
            hal.create(LinesApiService::class.java),
            CoreDataModule_ProvidesSearchApiServiceFactory.providesSearchApiService(CoreDataModule(), hal),
            jsonApiRetrofit().create(ServicesApiService::class.java),
            FrameworkModule().providesSharedAppScope()
        )
    }

    /**
     * Minimal HAL line JSON whose self href matches the routes used below.
     */
    private fun line(id: String, name: String) = """{"id": "$id", "name": "$name", "_links": {"self": {"href": "/network/operators/op/lines/$id"}}}"""

    @Test
    fun linesAreSearchedByName() {
        on("GET /search/lines?q=X1", """{"_embedded": {"lines": [${line("x1", "X1")}, ${line("x12", "X12")}]}}""")
        // An empty object still gives a successful, empty result.
        on("GET /search/lines?q=none", "{}")
        on("GET /search/lines?q=down", 503)

        assertEquals(listOf("X1", "X12"), runBlocking { repository.searchLines("X1") }.getOrThrow().map { it.name })
        assertEquals(emptyList<Any>(), runBlocking { repository.searchLines("none") }.getOrThrow())
        // The 503 reaches the caller as a failed Result whose exception carries the code.
        val failure = runBlocking { repository.searchLines("down") }.exceptionOrNull() as ApiResponse.ApiException
        assertEquals(503, failure.error.code)
    }

    @Test
    fun severalLinesKeepTheirOrderAndDropFailures() {
        on("GET /network/operators/op/lines/1", line("1", "One"))
        on("GET /network/operators/op/lines/2", line("2", "Two"))
        on("GET /network/operators/op/lines/3", line("3", "Three"))
        // The hrefs are in the order 3, gone, 1, 2. gone has no route and answers 404, so it is
        // left out, and the rest keep the order in which they were asked.
        val hrefs = arrayOf("/network/operators/op/lines/3", "/network/operators/op/lines/gone", "/network/operators/op/lines/1", "/network/operators/op/lines/2")

        assertEquals(listOf("Three", "One", "Two"), runBlocking { repository.getLines(*hrefs) }.getOrThrow().map { it.name })
        // With no hrefs, the result is a success with an empty list.
        assertEquals(emptyList<Any>(), runBlocking { repository.getLines() }.getOrThrow())
    }

    @Test
    fun networkChangesAreFetched() {
        on("GET /network/changes", """[{"id": "c1"}, {"id": "c2"}]""")
        on("GET /network/changes/c1", """{"id": "c1"}""")

        assertEquals(2, runBlocking { repository.getNetworkChanges() }.getOrThrow().size)
        assertTrue(runBlocking { repository.getNetworkChange("/network/changes/c1") }.isSuccess)
        // c9 has no route, so its 404 becomes a failure.
        assertTrue(runBlocking { repository.getNetworkChange("/network/changes/c9") }.isFailure)
        // The last request is the c9 change, sent through the JSON:API client.
        assertEquals("application/vnd.api+json", requests.last().getHeader("Accept"))
    }
}
