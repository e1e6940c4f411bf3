/*
 * Keeps the map's opening centre in a private preferences file and falls back to the build's
 * default coordinates until a centre is stored. Switching to another operator removes the stored
 * centre, so reads fall back to the default again.
 */
package com.fensanix.mapping.api.preference

import android.content.Context
import androidx.core.content.edit
import com.fensanix.BuildConfig
import com.fensanix.api.features.common.Operator
import com.fensanix.framework.di.AppContext
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the maps open: the stored centre of the operator's area, or the build's default for it.
 */
@Singleton
class MappingPreferences @Inject constructor(@AppContext context: Context) {

    private val preferences = context.getSharedPreferences("mapping_preferences", Context.MODE_PRIVATE)

    /**
     * Each coordinate is stored as a Float, so a value read back can differ slightly from the
     * Double that was set. Each coordinate falls back to its own default when its key is missing.
     */
    var center: LatLng
        get() = LatLng(
            preferences.getFloat(CENTER_LATITUDE, BuildConfig.MAP_CENTER_LATITUDE.toFloat()).toDouble(),
            preferences.getFloat(CENTER_LONGITUDE, BuildConfig.MAP_CENTER_LONGITUDE.toFloat()).toDouble()
        )
        set(value) = preferences.edit {
            putFloat(CENTER_LATITUDE, value.latitude.toFloat())
            putFloat(CENTER_LONGITUDE, value.longitude.toFloat())
        }

    /**
     * The stored centre belongs to one operator's area: another operator's drops it.
     */
    fun updateFrom(operator: Operator) {
        // When nothing is stored yet, the lookup gives null and the comparison fails, so a first
        // call clears the centre and records the operator.
        if (preferences.getString(OPERATOR, null) == operator.name) return
        preferences.edit {
            remove(CENTER_LATITUDE)
            remove(CENTER_LONGITUDE)
            putString(OPERATOR, operator.name)
        }
    }

    private companion object {
        const val CENTER_LATITUDE = "center_latitude"
        const val CENTER_LONGITUDE = "center_longitude"
        const val OPERATOR = "operator"
    }
}
