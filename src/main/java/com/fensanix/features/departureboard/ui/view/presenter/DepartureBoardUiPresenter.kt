/*
 * Fills the board's header from the current stop and favourite flag each time the state is
 * emitted.
 */
package com.fensanix.features.departureboard.ui.view.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.locales.str
import com.fensanix.moose.R
import javax.inject.Inject

/**
 * The board's header: the stop's name and stand, and its favourite star once the stop is known.
 */
class DepartureBoardUiPresenter @Inject constructor() {

    operator fun invoke(view: View, stop: Stop?, favourite: Boolean) {
        // Until a stop has loaded, the method returns at once, so the header and star stay as the
        // layout set them.
        stop ?: return
        view.findViewById<TextView>(R.id.departure_stop_name).text = stop.commonName
        view.findViewById<TextView>(R.id.departure_stop_indicator).setTextWithVisibility(stop.indicator)
        view.findViewById<ImageView>(R.id.departure_favourite).apply {
            isVisible = true
            // The icon and the accessibility text follow the same flag. A screen reader therefore
            // announces the action a tap will perform: remove when the stop is a favourite, add
            // when it is not.
            setImageDrawable((if (favourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off).resolveDrawable(context))
            contentDescription = str(if (favourite) R.string.access_remove_fav_stop else R.string.access_add_fav_stop)
        }
    }
}
