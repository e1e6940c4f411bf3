/*
 * Reads one Event through the app's Moshi setup and writes it back, covering GeoJSON locations, a
 * nested attraction, an unknown key and an absent list.
 */
package com.fensanix.api.features.content

import com.fensanix.api.serialiser.JsonConverter
import com.squareup.moshi.Moshi
import net.callumtaylor.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentJsonTest {
    private val adapter = JsonConverter.getMoshi(Moshi.Builder()).adapter(Event::class.java)

    @Test
    fun `an event and its attraction are read and written back`() {
        // The adapter maps no "x" key, so a successful read shows that unknown keys are skipped.
        val event = adapter.fromJson("""{"title":[{}],"field_location":[{"type":"Point",
            "coordinates":[-0.6,51.48]}],"attraction":{"title":[{},{}]},"x":{"y":1}}""")!!

        assertEquals(listOf(Point(-0.6, 51.48)), event.locations)
        assertEquals(1, event.titles.size)
        assertEquals(2, event.attraction!!.titles.size)
        // field_date_from is absent, so datesFrom falls back to an empty list instead of failing.
        assertEquals(emptyList<WhatsOnLocalDate>(), event.datesFrom)

        val back = adapter.fromJson(adapter.toJson(event))!!
        assertEquals(event.locations, back.locations)
        assertEquals(2, back.attraction!!.titles.size)
    }
}
