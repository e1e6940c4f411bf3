package com.fensanix.mapping.api.repository

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's location, for the screens that show distances and places near the user.
 */
class LocationRepository(private val context: Context) {

    sealed class Result {
        class LocationUpdate(val location: Location) : Result()
    }

    /**
     * The last known location, then each new one, while the app may read the location; nothing
     * when it may not.
     */
    @SuppressLint("MissingPermission")
    fun locationFlow(): Flow<Result> = callbackFlow {
        val manager = context.getSystemService(LocationManager::class.java)
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (manager == null || !permitted) {
            awaitClose { }
            return@callbackFlow
        }
        val provider = LocationManager.GPS_PROVIDER
        manager.getLastKnownLocation(provider)?.let { trySend(Result.LocationUpdate(it)) }
        val listener = LocationListener { trySend(Result.LocationUpdate(it)) }
        manager.requestLocationUpdates(provider, 10_000L, 10f, listener, Looper.getMainLooper())
        awaitClose { manager.removeUpdates(listener) }
    }
}
