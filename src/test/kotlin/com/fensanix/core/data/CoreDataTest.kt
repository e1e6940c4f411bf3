/*
 * Base for the core-data tests: it builds the Dagger core data graph, or its Retrofit instances,
 * over a MockWebServer with scripted routes. Subclasses register answers with `on`, trigger
 * repository calls, and check traffic through `requests` and `count`. startServer runs before each
 * test: it points the app at the server, makes Main run work at once, resets the process-wide
 * cached repositories, and sets the client id. stopServer undoes each of these.
 */
package com.fensanix.core.data

import androidx.test.core.app.ApplicationProvider
import com.fensanix.TestFrameworkApplication
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataComponent
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.DaggerCoreDataComponent
import com.fensanix.di.AppApiModule
import com.fensanix.di.AppConfigModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The core data graph over a MockWebServer that answers by method and path: each route gives its
 * answers in turn, the last one again and again; a route with none is a 404. The process-wide
 * caches are cleared before each test.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
abstract class CoreDataTest {
    val app: TestFrameworkApplication = ApplicationProvider.getApplicationContext()
    /**
     * Keyed "METHOD path", where the path includes any query string, for example "GET
     * /search/lines?q=X1".
     */
    private val answers = ConcurrentHashMap<String, ArrayDeque<MockResponse>>()
    /**
     * Every request in arrival order. The dispatcher adds to it on server threads while tests read
     * it.
     */
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The route key is rebuilt exactly as `on` stores it, so a route registered
                // without its query string would not match a request that has one.
                val queue = answers["${request.method} ${request.path}"] ?: return MockResponse().setResponseCode(404)
                // Locked because concurrent requests may share a route. With bodies a and b, the
                // answers are a, then b, b, b.
                return synchronized(queue) { if (queue.size > 1) queue.removeFirst() else queue.first() }
            }
        }
    }

    /**
     * Replaces any earlier answers for the route, which tests use to change a route mid-test.
     */
    fun on(route: String, vararg bodies: String) {
        answers[route] = ArrayDeque(bodies.map { MockResponse().setBody(it) })
    }

    fun on(route: String, status: Int) {
        answers[route] = ArrayDeque(listOf(MockResponse().setResponseCode(status).setBody("{\"message\": \"refused\"}")))
    }

    /**
     * Counts every recorded request since the test began.
     */
    fun count(route: String) = requests.count { "${it.method} ${it.path}" == route }

    @Before
    fun startServer() {
        server.start()
        System.setProperty("fensanix.server", server.url("/").toString())
        // With the unconfined test dispatcher, work launched on Main starts immediately on the
        // calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // These repositories are cached for the process. Clearing the fields makes each test build
        // new ones.
        listOf("_userRepository", "_favouritesRepository", "_disruptionsRepo").forEach {
            CoreDataModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        ConfigModule::class.java.getDeclaredField("_configRepository").apply { isAccessible = true }.set(null, null)
        // Ends up as client_id in the OAuth form bodies checked by the user tests.
        UserConstants.clientId = "app-client"
    }

    @After
    fun stopServer() {
        Dispatchers.resetMain()
        UserConstants.clientId = ""
        System.clearProperty("fensanix.server")
        server.shutdown()
    }

    /**
     * Built as the app builds it.
     */
    fun component(): CoreDataComponent =
        DaggerCoreDataComponent.builder().context(app).api(AppApiModule()).config(AppConfigModule(app)).build()

    /**
     * The HAL Retrofit, as ApiModule makes it.
     */
    fun halRetrofit(module: ApiModule = AppApiModule()): Retrofit = module.run {
        // Assembles the same provider chain a component would, so `module` can swap in another
        // ApiModule.
        providesHalApiRetrofit(providesApiUrl(), providesHalApiOkHttpClient(providesOkHttpClientBuilder(app, providesInterceptors(app))), providesHalApiRetrofitBuilder())
    }

    /**
     * Same chain with the JSON:API client. Its requests carry the JSON:API Accept header, as the
     * lines test checks.
     */
    fun jsonApiRetrofit(module: ApiModule = AppApiModule()): Retrofit = module.run {
        providesJsonApiRetrofit(providesApiUrl(), providesJsonApiOkHttpClient(providesOkHttpClientBuilder(app, providesInterceptors(app))), providesJsonApiRetrofitBuilder())
    }
}
