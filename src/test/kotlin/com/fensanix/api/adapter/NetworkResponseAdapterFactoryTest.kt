/*
 * Runs the app's HAL Retrofit stack against a local MockWebServer and checks how each outcome
 * becomes an ApiResponse. A body with status 200 becomes Success, a 404 with a JSON message
 * becomes ClientError, a 503 with an HTML body becomes a plain Error with its status, and a
 * refused connection becomes an Error with no status. setUp starts the server and publishes its
 * URL in the system property before any test builds the service.
 */
package com.fensanix.api.adapter

import androidx.test.core.app.ApplicationProvider
import com.fensanix.TestFrameworkApplication
import com.fensanix.api.ApiResponse
import com.fensanix.api.di.ApiModule
import com.fensanix.di.AppApiModule
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class NetworkResponseAdapterFactoryTest {

    /**
     * The suspend call returns ApiResponse, so every outcome comes back as a value the tests cast
     * and inspect rather than as a thrown error.
     */
    interface LineService {
        @GET("network/lines/1")
        suspend fun line(): ApiResponse<Map<String, Any>>
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("fensanix.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("fensanix.server")
        // apiUrl is read through the ApiModule class, not through an instance, so it is reset here
        // or it would carry into the next test.
        ApiModule.apiUrl = ""
        server.shutdown()
    }

    // The HAL graph as the components chain ApiModule's providers.
    private fun service(): LineService = with(AppApiModule()) {
        val context = ApplicationProvider.getApplicationContext<TestFrameworkApplication>()
        // Chains the providers in dependency order: interceptors feed the OkHttp builder, which
        // feeds the HAL client, which the Retrofit instance uses with the API URL. Each call
        // builds a new chain.
        val client = providesHalApiOkHttpClient(providesOkHttpClientBuilder(context, providesInterceptors(context)))
        providesHalApiRetrofit(providesApiUrl(), client, providesHalApiRetrofitBuilder()).create(LineService::class.java)
    }

    @Test
    fun aSuccessCarriesTheBody() {
        server.enqueue(MockResponse().setBody("""{"name": "Line 1"}"""))
        val response = runBlocking { service().line() }

        assertEquals(ApiResponse.Success(mapOf("name" to "Line 1")), response)
        val request = server.takeRequest()
        assertEquals("/network/lines/1", request.path)
        // LineService sets no headers, so Accept and the User-Agent prefix can only come from the
        // provided client chain.
        assertEquals("application/hal+json", request.getHeader("Accept"))
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Fensanix/"))
    }

    @Test
    fun anHttpErrorCarriesItsStatusAndTheServersMessage() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message": "No such line"}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("<html>busy</html>"))
        // One service serves both calls, and the server answers in enqueue order: 404 first, then
        // 503.
        val service = service()

        val refused = runBlocking { service.line() } as ApiResponse.ClientError
        assertEquals(ApiResponse.ClientError("No such line", 404), refused)
        // The exception a ClientError carries points back to that same ClientError instance.
        assertSame(refused, refused.exception.error)

        val failed = runBlocking { service.line() } as ApiResponse.Error
        // The HTML body gives no message to read, so the 503 stays a plain Error with its code and
        // a null error.
        assertFalse(failed is ApiResponse.ClientError)
        assertEquals(503, failed.code)
        assertNull(failed.error)
    }

    @Test
    fun aFailedConnectionIsAnErrorWithoutStatus() {
        val service = service()
        // The server is stopped after the service is built, so the call gets no connection: it
        // fails with an IOException as cause and no status code.
        server.shutdown()
        val response = runBlocking { service.line() } as ApiResponse.Error

        assertNull(response.code)
        assertTrue(response.exception.cause is IOException)
    }
}
