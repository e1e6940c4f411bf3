/*
 * Fills one list row for an event: date boxes and a date range, the picture or a placeholder, a
 * price line, a place name, the distance to the user and a click handler. Each view is set again
 * on every bind, so a recycled row keeps nothing of the previous event. One choice, a forced
 * custom location or else the event's attraction, gives both the place name and the point the
 * distance is measured to.
 */
package com.fensanix.features.attractions.ui.adapter.viewholder

import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fensanix.api.features.content.Event
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.events.R
import com.fensanix.events.databinding.ListEventBinding
import com.fensanix.features.common.adapter.viewholder.WhatsOnViewHolder
import com.fensanix.framework.util.asDateRange
import com.fensanix.framework.util.asDistanceString
import com.fensanix.framework.util.highlight
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.locales.str
import com.fensanix.mapping.ui.util.distanceTo
import java.text.SimpleDateFormat
import java.util.Locale
import net.callumtaylor.geojson.Point

class EventViewHolder(val picassoDelegate: PicassoDelegate,
                      itemView: View,
                      var advertMode: Boolean = false) : WhatsOnViewHolder(itemView) {

    private val binding = ListEventBinding.bind(itemView)
    private val image = binding.eventImage
    private val title = binding.eventTitle
    private val price = binding.eventPriceFrom
    private val dateDayWeek = binding.eventDateDayWeek
    private val dateDay = binding.eventDateDay
    private val dateMonth = binding.eventDateMonth
    private val date = binding.eventExpandedDate
    private val location = binding.eventLocation
    private val distance = binding.eventDistance

    fun bind(event: Event, filter: String, userLocation: Location?) {
        price.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        dateDayWeek.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        dateDay.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        dateMonth.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        date.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        location.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        distance.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)

        title.typeface = ResourcesCompat.getFont(itemView.context, R.font.bold)
        title.text = event.title
        title.highlight(filter)

        // Inside this block a bare name resolves to a local first, then to the event's members,
        // then to the holder's; the holder's date and location views are therefore reached through
        // this@EventViewHolder.
        with (event) {
            // Only the first start and end dates are used. With no start date the date fields are
            // cleared.
            datesFrom.firstOrNull()?.localDate?.let { startDate ->
                val endDate = datesTo.firstOrNull()?.localDate
                // The fixed US locale gives English short names such as Sat and Jun whatever the
                // device language.
                val startDateDayWeekValue = SimpleDateFormat("EEE", Locale.US).format(startDate.toDate())
                val startDateMonthValue = SimpleDateFormat("MMM", Locale.US).format(startDate.toDate())
                // The day is padded to two digits, so the 5th shows as 05.
                val startDateDayValue = "${startDate.dayOfMonth}".padStart(2, '0')

                dateMonth.text = startDateMonthValue
                dateDay.text = startDateDayValue
                dateDayWeek.text = startDateDayWeekValue
                // The let lambda ends in this assignment and returns Unit, so the clearing branch
                // below runs only when there is no start date.
                this@EventViewHolder.date.text = (startDate to endDate).asDateRange()
            } ?: listOf(dateMonth, dateDay, dateDayWeek, this@EventViewHolder.date).forEach { it.text = null }
            if (imageUrl.isNotEmpty()) {
                picassoDelegate.loadImage(imageUrl, image, R.drawable.placeholder_event, R.drawable.placeholder_event, true, true)
            } else {
                // A recycled row drops the last event's picture, and any load still coming for it.
                picassoDelegate.cancel(image)
                image.setImageResource(R.drawable.placeholder_event)
            }

            image.contentDescription = imageContentDescription
                .ifEmpty { str(if (imageUrl.isEmpty()) { R.string.content_description_event_image_unavailable } else { R.string.content_description_event_image }) }

            // Set/hide price
            var priceFrom = prices.firstOrNull()?.value
            // A value that parses to zero, such as 0.00, becomes empty so the free text is shown,
            // the same as for a blank value.
            if (priceFrom != null && priceFrom.toFloat() == 0f) priceFrom = ""
            // With no price, null is passed; any other value, e.g. 12.50, goes into the from-price
            // text.
            price.setTextWithVisibility(when {
                priceFrom == null -> null
                priceFrom.isBlank() -> str(R.string.events_price_free)
                else -> str(R.string.events_price_from, priceFrom)
            })

            // Set/hide alternate or custom location OR internal location (named attraction from forced flag) as location,
            // if none available - hide altogether
            var title = title
            // The local title starts as the event's own title and shadows the holder's title view;
            // location starts with no point.
            var location: Point? = null

            val useCustomLocation = locationCustom.firstOrNull()?.value ?: false
            val customLocation = locations.firstOrNull()
            // Needs both a true first flag and at least one location; a true flag with an empty
            // list falls through to the attraction.
            if (useCustomLocation && customLocation != null) {
                // Forced to display new custom location
                location = customLocation
            } else if (attraction != null) {
                // Attraction available too, default the display to that
                title = attraction!!.title
                location = attraction!!.location
            }

            // A non-blank first alternate text wins over the chosen title, so the name shown can
            // differ from the point the distance uses.
            val displayText = locationAlternate.firstOrNull()?.value?.takeIf(String::isNotBlank) ?: title
            this@EventViewHolder.location.setTextWithVisibility(displayText)

            // Hide distance if no user location provided or distance is zero
            distance.isVisible = userLocation?.run {
                // The point picked above is still null when there is neither a usable custom
                // location nor an attraction.
                val usingDistance = location.distanceTo(this)

                if (usingDistance == 0f) {
                    false // Never show a zero distance
                } else {
                    distance.text = usingDistance.asDistanceString()
                    true
                }
            } ?: false

            // A new listener each bind replaces the previous event's.
            itemView.setOnClickListener(EventBindOnClick(event, userLocation))
        }
    }
}
