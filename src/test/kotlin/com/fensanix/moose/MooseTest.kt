package com.fensanix.moose

import android.os.Looper
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.CoreDataTest
import com.fensanix.di.AppApiModule
import com.fensanix.di.AppConfigModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.fensanix.moose.di.DaggerMooseComponent
import com.fensanix.moose.di.MooseModule
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.resetMain
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The network features over the MockWebServer of CoreDataTest, on Android's main thread: the
 * application's moose component is DaggerMooseComponent built as the app builds it, with the
 * feature flags of [features].
 */
abstract class MooseTest : CoreDataTest() {
    open val features: Map<ConfigFeatureKey, Boolean> = emptyMap()
    val tracker by lazy { FirebaseTracker(app, CoroutineScope(Job())) }

    @Before
    fun installGraph() {
        Dispatchers.resetMain()
        AppLocale.localeProvider = ContextLocaleProvider(app)
        FrameworkModule.defaultTracker = tracker
        app.configModule = AppConfigModule(app)
        app.initConfigComponent()
        app.mooseComponent = DaggerMooseComponent.builder().context(app).api(AppApiModule()).config(app.configModule)
            .moose(object : MooseModule() {
                override fun providesFeatures(features: Map<ConfigFeatureKey, Boolean>) = this@MooseTest.features
            }).build()
    }

    @After
    fun removeTracker() {
        FrameworkModule.defaultTracker = null
    }

    /**
     * Runs the main thread's tasks, for the time given, until the condition holds.
     */
    fun waitFor(millis: Long = 0, condition: () -> Boolean = { true }) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
