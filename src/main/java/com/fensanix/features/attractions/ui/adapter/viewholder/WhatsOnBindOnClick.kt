package com.fensanix.features.attractions.ui.adapter.viewholder

import android.location.Location
import android.view.View
import com.fensanix.api.features.content.Attraction
import com.fensanix.api.features.content.Event
import com.fensanix.events.di.EventsConstants
import net.callumtaylor.geojson.Point

/**
 * A tap on an attraction takes the user to it.
 */
class AttractionBindOnClick(private val attraction: Attraction, private val userLocation: Location?) : View.OnClickListener {
    override fun onClick(v: View) {
        EventsConstants.directUserToLocation(attraction.title, attraction.location.asLocation())
    }
}

/**
 * A tap on an event takes the user to where it is held: its own location, else its attraction's.
 */
class EventBindOnClick(private val event: Event, private val userLocation: Location?) : View.OnClickListener {
    override fun onClick(v: View) {
        val attraction = event.attraction
        val place = event.location?.let { event.title to it } ?: attraction?.location?.let { attraction.title to it }
        EventsConstants.directUserToLocation(place?.first ?: event.title, place?.second.asLocation())
    }
}

private fun Point?.asLocation(): Location? = this?.let { point ->
    Location("whats-on").apply {
        latitude = point.latitude
        longitude = point.longitude
    }
}
