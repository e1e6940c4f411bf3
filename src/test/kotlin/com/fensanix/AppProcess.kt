package com.fensanix

import androidx.work.impl.WorkManagerImpl
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.framework.di.FrameworkModule
import okhttp3.mockwebserver.MockWebServer

/**
 * Resets what lives on across tests in the process once com.fensanix.Application has started:
 * the config and core repositories its graphs cache, and WorkManager.
 */
fun resetAppProcess() {
    ConfigModule::class.java.getDeclaredField("_configRepository").apply { isAccessible = true }.set(null, null)
    listOf("_userRepository", "_favouritesRepository", "_disruptionsRepo").forEach {
        CoreDataModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    WorkManagerImpl.setDelegate(null)
}

/**
 * Starts [server] and points the app at it, from a clean process, before the app starts.
 */
fun startAppAt(server: MockWebServer) {
    server.start()
    System.setProperty("fensanix.server", server.url("/").toString())
    resetAppProcess()
}

/**
 * Undoes [startAppAt]: the process reset again, the tracker the app set dropped, the server stopped.
 */
fun stopAppAt(server: MockWebServer) {
    resetAppProcess()
    FrameworkModule.defaultTracker = null
    System.clearProperty("fensanix.server")
    server.shutdown()
}
