package com.fensanix.mapping.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * The place in a layout where a screen's map goes. It needs an id: the map fragment is put in it.
 */
class MapHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The map fragment in this view, added on first use, opening on [center]. */
    fun initMap(fragment: Fragment, center: LatLng): PassengerMapFragment? {
        val manager = fragment.childFragmentManager
        (manager.findFragmentById(id) as? PassengerMapFragment)?.let { return it }
        return PassengerMapFragment.newInstance(center).also {
            manager.beginTransaction().replace(id, it).commitNow()
        }
    }
}
