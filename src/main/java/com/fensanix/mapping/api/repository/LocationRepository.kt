package com.fensanix.mapping.api.repository

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fensanix.framework.ui.BaseActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The device's location through the platform's LocationManager: whether it can be had ([status]),
 * the last known fix, and a flow of updates once listening.
 */
class LocationRepository(private val context: Context) {

    // Not sealed: screens handle only the results they care about.
    abstract class Result {
        /** The permission prompt was left without an answer. */
        object Ignored : Result()
        object PermissionRequired : Result()
        object DeniedPermission : Result()
        /** Location is switched off on the device. */
        object DisabledAdapter : Result()
        /** Everything is allowed but nothing listens for fixes yet. */
        object DisabledListening : Result()
        data class LocationUpdate(val location: Location) : Result()
    }

    private val manager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var asked = false
    private var listening = false
    private var lastUpdate: Result.LocationUpdate? = null
    private val updates = MutableSharedFlow<Result>(extraBufferCapacity = 16)

    private val listener = LocationListener { location ->
        Result.LocationUpdate(location).also {
            lastUpdate = it
            updates.tryEmit(it)
        }
    }

    val status: Result
        get() = when {
            !permissionResult() -> if (asked) Result.DeniedPermission else Result.PermissionRequired
            !manager.isLocationEnabled -> Result.DisabledAdapter
            !listening -> Result.DisabledListening
            else -> lastUpdate ?: Result.DisabledListening
        }

    fun permissionResult(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the permission; the answer reaches the activity's permission callback. */
    fun requestPermission(activity: BaseActivity) {
        asked = true
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }

    @SuppressLint("MissingPermission")
    fun listen() {
        if (listening || !permissionResult()) return
        manager.getProviders(true).forEach {
            manager.requestLocationUpdates(it, UPDATE_INTERVAL_MS, UPDATE_DISTANCE_M, listener, Looper.getMainLooper())
        }
        listening = true
    }

    /** Hands on the freshest fix any provider knows, if there is one. */
    @SuppressLint("MissingPermission")
    fun getLastLocation(callback: (LatLng) -> Unit) {
        if (!permissionResult()) return
        manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { callback(it.asLatLng()) }
    }

    /** The status now, then each update; [listen] starts listening first. */
    fun locationFlow(listen: Boolean = true): Flow<Result> = flow {
        if (listen) listen()
        emit(status)
        emitAll(updates)
    }

    private fun Location.asLatLng() = LatLng(latitude, longitude)

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        const val REQUEST_CODE = 4301
        const val UPDATE_INTERVAL_MS = 5000L
        const val UPDATE_DISTANCE_M = 10f
    }
}
