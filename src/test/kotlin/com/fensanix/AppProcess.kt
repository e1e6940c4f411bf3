package com.fensanix

import androidx.work.impl.WorkManagerImpl
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule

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
