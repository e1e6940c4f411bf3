/*
 * Checks that network models map between the API's JSON and their Kotlin fields through the app's
 * Moshi setup, covering renamed keys, GeoJSON points, enum strings, absent or null fields and
 * embedded lists. Most tests read a sample, assert the mapped fields, then write the value and
 * read it again to compare it with the first read.
 */
package com.fensanix.api.features.network

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.stops.Bearing
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.vehicles.BikeShareSchemeApiLinks
import com.fensanix.api.features.network.vehicles.BikeShareStation
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.features.search.SearchResultsApiEmbeds
import com.fensanix.api.serialiser.JsonConverter
import com.squareup.moshi.Moshi
import net.callumtaylor.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkJsonTest {
    private val moshi = JsonConverter.getMoshi(Moshi.Builder())

    /**
     * Shared sample, reused as the embedded stop in the disruption test. It sets localityName to
     * null explicitly and leaves out any vehicles link.
     */
    private val stopJson = """{"commonName":"High St","localityName":null,"stopType":"Bus",
        "indicator":"adj","bearing":"N","atcoCode":"atco-0001","_links":{"self":{"href":
        "/network/stops/atco-0001"},"visits":{"href":"/network/stops/atco-0001/visits"},
        "transmodel:line":[]},"location":{"type":"Point","coordinates":[-0.6077,51.4828]},
        "href":"/network/stops/atco-0001"}"""

    @Test
    fun `a stop with its links and location is read and written back`() {
        val adapter = moshi.adapter(Stop::class.java)
        val stop = adapter.fromJson(stopJson)!!

        // "Bus" and "N" arrive as enum constants, not strings.
        assertEquals(TransportMode.Bus, stop.stopType)
        assertEquals(Bearing.N, stop.bearing)
        assertNull(stop.localityName)
        assertEquals("/network/stops/atco-0001/visits", stop.links.visits!!.href)
        assertNull(stop.links.vehicles)
        assertEquals(Point(-0.6077, 51.4828), stop.location)
        // The top-level href key lands in _href, apart from the self link under _links.
        assertEquals("/network/stops/atco-0001", stop._href)
        // Equality after a write and reread means no field is lost or altered on the way out.
        assertEquals(stop, adapter.fromJson(adapter.toJson(stop)))
    }

    @Test
    fun `a disruption with its embedded stop is read and written back`() {
        val adapter = moshi.adapter(DisruptionAlert::class.java)
        val alert = adapter.fromJson("""{"id":"d1","header":"Road closed","activePeriods":[{}],
            "resolved":true,"_embedded":{"stop":[$stopJson]}}""")!!

        assertEquals("Road closed", alert.header)
        assertEquals("", alert.description)
        assertTrue(alert.resolved)
        assertEquals(1, alert.activePeriods.size)
        assertEquals("atco-0001", alert.embeds.stops.single().atcoCode)
        // lines is absent under _embedded and reads as an empty list.
        assertEquals(0, alert.embeds.lines.size)
        assertEquals(alert.embeds, adapter.fromJson(adapter.toJson(alert))!!.embeds)
    }

    @Test
    fun `live vehicles and bike-share stations are read and written back`() {
        val features = moshi.adapter(VehicleFeature::class.java)
        // bearing is null and line is absent. meta is read untyped, so Moshi turns the number 12
        // into the Double 12.0 checked below.
        val feature = features.fromJson("""{"geometry":{"type":"Point","coordinates":[-0.6,51.48]},
            "properties":{"vehicle":"v1","bearing":null,"meta":{"speed":12}},"_embedded":{}}""")!!
        assertEquals("v1", feature.properties.vehicle)
        assertEquals("", feature.properties.line)
        assertEquals(12.0, feature.properties.meta["speed"])
        // After the round trip only the location is compared.
        assertEquals(feature.location, features.fromJson(features.toJson(feature))!!.location)

        val station = moshi.adapter(BikeShareStation::class.java).fromJson("""{"id":"s1",
            "name":"Dock 1","location":{"type":"Point","coordinates":[-0.6,51.48]},"capacity":12}""")!!
        assertEquals(12, station.capacity)

        val schemes = moshi.adapter(BikeShareSchemeApiLinks::class.java)
        // The JSON key "scheme" maps to the schemes list, and each link keeps its name.
        val links = schemes.fromJson("""{"scheme":[{"href":"/bikeshare/a","name":"A"}],
            "self":{"href":"/bikeshare"}}""")!!
        assertEquals(listOf(Link("/bikeshare/a", "A")), links.schemes)
        assertEquals("/bikeshare", links.self.href)
        // The exact string fixes the output key names and their order: scheme first, then self.
        assertEquals(
            """{"scheme":[{"href":"/bikeshare/a","name":"A"}],"self":{"href":"/bikeshare"}}""",
            schemes.toJson(links)
        )
    }

    @Test
    fun `search result places are read and written back`() {
        val adapter = moshi.adapter(SearchResultsApiEmbeds::class.java)
        // distance is a string in the JSON. The second place has empty _links, so only the first
        // carries a stop link.
        val json = """{"place":[{"commonName":"High St","distance":"250","_links":{"stop":{"commonName":"High St"}}},{"commonName":"Park","_links":{}}]}"""
        val embeds = adapter.fromJson(json)!!

        assertEquals(listOf("High St", "Park"), embeds.place.map { it.commonName })
        assertEquals("High St", embeds.place[0].links.stop!!.commonName)
        assertEquals(embeds, adapter.fromJson(adapter.toJson(embeds)))
    }
}
