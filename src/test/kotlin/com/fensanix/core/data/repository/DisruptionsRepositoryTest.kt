/*
 * Tests DisruptionsRepository as built by the generated Dagger factories over the HAL Retrofit:
 * the list is loaded once and only refetched on a forced reload, filtered by date and href, and
 * looked up by id with a single detail fetch. Failed loads surface as Result.Error and are not
 * kept, while an empty success is cached. The config repository is built lazily, so a test can set
 * screenshotMode on it before the disruptions repository exists.
 */
package com.fensanix.core.data.repository

import com.fensanix.config.di.DaggerConfigComponent
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsApiDataSourceFactory
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsRepositoryFactory
import com.fensanix.core.data.repository.DisruptionsRepository.Result
import com.fensanix.di.AppConfigModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DisruptionsRepositoryTest : CoreDataTest() {

    /**
     * roadworks is active January 1–31 and tied to a stop href. strike starts January 10 with no
     * end and embeds an operator, which makes it network-wide.
     */
    private val alerts = """{"_embedded": {"alerts": [
        {"id": "roadworks", "activePeriods": [{"start": "2024-01-01T00:00:00Z", "end": "2024-01-31T00:00:00Z"}],
         "_embedded": {"stop": [{"atcoCode": "atco-1", "_links": {"self": {"href": "/network/stops/atco-1"}}}]}},
        {"id": "strike", "activePeriods": [{"start": "2024-01-10T00:00:00Z"}], "_embedded": {"operator": [{"name": "Buses"}]}}
    ]}}"""

    private val config by lazy { DaggerConfigComponent.builder().context(app).config(AppConfigModule(app)).build().configRepository() }

    // Built as the network graph builds it, and kept for the process.
    private fun repository(): DisruptionsRepository {
        val module = CoreDataModule()
        val source = CoreDataModule_ProvidesDisruptionsApiDataSourceFactory.providesDisruptionsApiDataSource(module, halRetrofit())
        return CoreDataModule_ProvidesDisruptionsRepositoryFactory.providesDisruptionsRepository(module, source, config)
    }

    /**
     * Takes the first emission within 5 seconds. The cast fails the test if the result is an
     * Error.
     */
    private fun Flow<Result>.ids() = runBlocking { withTimeout(5_000) { first() } }.let { (it as Result.Success).disruptions.map { d -> d.id } }

    @Test
    fun disruptionsLoadOnceAndReloadOnlyWhenForced() {
        // The second body answers every later fetch, so a refetch is seen as one alert.
        on("GET /network/disruptions", alerts, """{"_embedded": {"alerts": [{"id": "strike"}]}}""")
        val repository = repository()
        assertSame(repository, repository())

        assertEquals(listOf("roadworks", "strike"), repository.disruptionsFlow.ids())
        // Without fromApi the cached list is re-emitted, and the count stays at 1.
        repository.reload()
        assertEquals(listOf("roadworks", "strike"), repository.disruptionsFlow.ids())
        assertEquals(listOf("roadworks", "strike"), (runBlocking { repository.getDisruptions() } as Result.Success).disruptions.map { it.id })
        assertEquals(1, count("GET /network/disruptions"))

        // A forced reload fetches again. The wait ends when the one-alert body has been emitted.
        repository.reload(fromApi = true)
        runBlocking { withTimeout(5_000) { repository.disruptionsFlow.first { (it as Result.Success).disruptions.size == 1 } } }
        assertEquals(2, count("GET /network/disruptions"))
    }

    @Test
    fun disruptionsAreFilteredAndLookedUpById() {
        on("GET /network/disruptions", alerts)
        on("GET /network/disruptions/detour", """{"id": "detour"}""")
        val repository = repository()
        // On January 15 both alerts are active: roadworks in its range and strike after its start.
        val date = DateTime.parse("2024-01-15T12:00:00Z")

        assertEquals(listOf("strike"), repository.getNetworkDisruptionFlow(date).ids())
        assertEquals(listOf("roadworks"), repository.getFilteredDisruptionFlow("/network/stops/atco-1", date = date).ids())
        // Ended and not yet started.
        assertEquals(emptyList<String>(), repository.getNetworkDisruptionFlow(DateTime.parse("2024-01-09T00:00:00Z")).ids())
        // February 1 is after roadworks ends on January 31.
        assertEquals(emptyList<String>(), repository.getFilteredDisruptionFlow("/network/stops/atco-1", date = DateTime.parse("2024-02-01T00:00:00Z")).ids())

        // strike is found in the loaded list, so no detail request is made.
        assertEquals(listOf("strike"), repository.getDisruptionFlow("strike").ids())
        assertEquals(0, count("GET /network/disruptions/strike"))
        // detour is not in the list, so it is fetched from its detail route. The repeat lookup
        // makes no further request.
        assertEquals(listOf("detour"), repository.getDisruptionFlow("detour").ids())
        val fetched = count("GET /network/disruptions/detour")
        assertEquals(listOf("detour"), repository.getDisruptionFlow("detour").ids())
        assertEquals(fetched, count("GET /network/disruptions/detour"))
        // The unscripted route answers 404, which comes back as a Success with an empty list.
        assertEquals(emptyList<String>(), repository.getDisruptionFlow("unknown").ids())
        assertTrue(count("GET /network/disruptions/unknown") > 0)
    }

    @Test
    fun aFailedLoadIsAnErrorAndAnEmptyOneIsCached() {
        on("GET /network/disruptions", 500)
        val repository = repository()
        val error = runBlocking { withTimeout(5_000) { repository.disruptionsFlow.first() } } as Result.Error
        assertEquals(500, error.error!!.code)
        // The failure was not cached, so getDisruptions returns the same 500 error.
        assertEquals(500, (runBlocking { repository.getDisruptions() } as Result.Error).error!!.code)

        on("GET /network/disruptions", "{}")
        repository.reload(fromApi = true)
        runBlocking { withTimeout(5_000) { repository.disruptionsFlow.first { it is Result.Success } } }
        repository.reload()
        assertEquals(emptyList<String>(), repository.disruptionsFlow.ids())
        // The empty result is cached, so the plain reload adds no request and the total stays at
        // three.
        assertEquals(3, count("GET /network/disruptions"))
    }

    @Test
    fun screenshotModeAnswersNoDisruptionsWithoutTheApi() {
        on("GET /network/disruptions", alerts)
        // Set before the repository is built, so it never asks the API.
        config.screenshotMode = true
        val repository = repository()
        assertEquals(emptyList<String>(), repository.disruptionsFlow.ids())
        assertEquals(emptyList<String>(), (runBlocking { repository.getDisruptions() } as Result.Success).disruptions)
        assertEquals(0, count("GET /network/disruptions"))
    }
}
