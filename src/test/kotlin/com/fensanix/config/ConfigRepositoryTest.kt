/*
 * Checks that the config repository, built through the Dagger config component against a mock
 * server, fetches the config document once per process, answers its maps, and keeps working after
 * failed or broken fetches. setUp points the app at the server through a system property and
 * clears the process-wide cached repository by reflection, so each test builds and fetches afresh.
 * Building a component starts the first fetch. The tests then wait for it through configFlow,
 * reload, or takeRequest before asserting.
 */
package com.fensanix.config

import androidx.test.core.app.ApplicationProvider
import com.fensanix.TestFrameworkApplication
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.ConfigComponent
import com.fensanix.config.di.ConfigModule
import com.fensanix.config.di.DaggerConfigComponent
import com.fensanix.di.AppConfigModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class ConfigRepositoryTest {

	private val server = MockWebServer()

	/**
	 * The document mixes known and unknown feature keys with a null value. Per the assertions,
	 * only explore and decommissioned survive, and the ticketing settings entry yields no setting
	 * at all.
	 */
	private val document = """{"version": "7", "features": {"explore": true, "decommissioned": false, "notYetKnown": true,
		"rewards": null}, "tokens": {"clientId": "app-1"}, "apis": {"feedbackUrl": "https://feedback.example/"},
		"settings": {"ticketing": {"x": 1}}, "experiments": {"newMap": true}}"""

	@Before
	fun setUp() {
		server.start()
		// Must be set before any component is built, or the repository's requests would not reach
		// this server.
		System.setProperty("fensanix.server", server.url("/").toString())
		// One repository per process: each test starts without the cached one.
		ConfigModule::class.java.getDeclaredField("_configRepository").apply { isAccessible = true }.set(null, null)
	}

	@After
	fun tearDown() {
		System.clearProperty("fensanix.server")
		server.shutdown()
	}

	// Built as the app builds it.
	private fun component(): ConfigComponent {
		val app = ApplicationProvider.getApplicationContext<TestFrameworkApplication>()
		return DaggerConfigComponent.builder().context(app).config(AppConfigModule(app)).build()
	}

	@Test
	fun theConfigIsFetchedOnceAndItsMapsAnswered() {
		server.enqueue(MockResponse().setBody(document))
		val config = component()
		// Waits for the first emitted config, failing after 5 seconds instead of hanging if the
		// fetch never completes.
		runBlocking { withTimeout(5_000) { config.configRepository().configFlow().first() } }

		val request = server.takeRequest()
		// test=false because testOverride has not been set on this repository.
		assertEquals("/config?test=false", request.path)
		assertTrue(request.getHeader("User-Agent")!!.startsWith("Fensanix/"))
		// notYetKnown and the null rewards entry are absent from the map.
		assertEquals(mapOf(ConfigFeatureKey.explore to true, ConfigFeatureKey.decommissioned to false), config.features())
		assertFalse(config.isInPreview())
		assertEquals(mapOf(ConfigTokenKey.clientId to "app-1"), config.tokens())
		assertEquals("https://feedback.example/", config.apis()[ConfigApiKey.feedbackUrl])
		assertEquals(emptyMap<Any, Any>(), config.settings())
		assertEquals(mapOf("newMap" to true), config.experiments())
		assertEquals("7", config.configRepository().version())

		// Another component of the process shares the repository and fetches nothing more.
		assertSame(config.configRepository(), component().configRepository())
		// A single request, although two components were built.
		assertEquals(1, server.requestCount)
	}

	@Test
	fun aFailedFetchLeavesTheRepositoryUsable() {
		server.enqueue(MockResponse().setResponseCode(500))
		val config = component()
		val repository = config.configRepository()
		// Blocks until the initial fetch has reached the server, so the failed state is what the
		// next assertions see.
		server.takeRequest()
		assertEquals(emptyMap<Any, Any>(), config.features())
		assertFalse(config.isInPreview())

		server.enqueue(MockResponse().setBody(document))
		// Switches the query to test=true for the next fetch.
		repository.testOverride = true
		runBlocking { repository.reload().join() }
		assertEquals("/config?test=true", server.takeRequest().path)
		assertEquals(true, config.features()[ConfigFeatureKey.explore])

		// Truncated JSON. The features from the previous good load must stay in place.
		server.enqueue(MockResponse().setBody("{\"features\": "))
		runBlocking { repository.checkForUpdates().join() }
		assertEquals(true, config.features()[ConfigFeatureKey.explore])
	}
}
