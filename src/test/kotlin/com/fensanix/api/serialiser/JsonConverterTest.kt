/*
 * Fixes the exact messages in the errors raised when the app's models meet bad JSON, and checks
 * that adapters registered on JsonConverter win over its built-in ones. The registry test changes
 * JsonConverter.typeAdapters and polymorphicAdapters, which live beyond one test. It therefore
 * builds a fresh Moshi only after registering and removes both entries in finally.
 */
package com.fensanix.api.serialiser

import com.fensanix.api.features.content.Event
import com.fensanix.api.features.content.InflatedAttractionIcon
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.vehicles.BikeShareStation
import com.fensanix.api.features.ticketing.checkout.LittlepayPaymentIntent
import com.fensanix.api.features.ticketing.tickets.TicketerBarcode
import com.fensanix.api.features.ticketing.tickets.UserTicketBarcode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonConverterTest {
    private val moshi = JsonConverter.getMoshi(Moshi.Builder())

    /**
     * Expects the read to throw JsonDataException and returns its message; a successful read fails
     * the test.
     */
    private fun failure(type: Class<*>, json: String): String? =
        assertThrows(JsonDataException::class.java) { moshi.adapter(type).fromJson(json) }.message

    @Test
    fun `a missing required field is named`() {
        // Each message names the Kotlin property, adds its JSON name when the two differ, and ends
        // with the path of the object being read.
        assertEquals("Required value 'url' missing at $", failure(InflatedAttractionIcon::class.java, "{}"))
        assertEquals("Required value 'capacity' missing at $", failure(BikeShareStation::class.java,
            """{"id":"s1","name":"Dock","location":{"type":"Point","coordinates":[0,0]}}"""))
        assertEquals("Required value 'participantId' (JSON name 'participant_id') missing at $",
            failure(LittlepayPaymentIntent::class.java, """{"id":"i","order_id":"o","client_token":"c",
                "payment_link":"l","auth_token":"a","callback_url":"u"}"""))
        assertEquals("Required value 'payload' missing at $", failure(TicketerBarcode::class.java,
            """{"userId":"u","ticketId":"t","signature":"s"}"""))
        // When the missing field belongs to a nested value, the path points into it, here
        // $.location.
        assertEquals("Required value 'coordinates' missing at $.location",
            failure(Stop::class.java, """{"location":{"type":"Point"}}"""))
    }

    @Test
    fun `a null in a non-null field is named`() {
        assertEquals("Non-null value 'links' (JSON name '_links') was null at $._links",
            failure(Stop::class.java, """{"_links":null}"""))
        assertEquals("Non-null value 'datesFrom' (JSON name 'field_date_from') was null at $.field_date_from",
            failure(Event::class.java, """{"field_date_from":null}"""))
        // resolved fails with the reader's wording for a boolean, not the named-property form the
        // other fields give.
        assertEquals("Expected a boolean but was NULL at path $.resolved",
            failure(DisruptionAlert::class.java, """{"resolved":null}"""))
        assertEquals("Non-null value 'currency' was null at $.currency",
            failure(LittlepayPaymentIntent::class.java, """{"currency":null}"""))
        assertEquals("Non-null value 'keys' was null at $.keys",
            failure(TicketerBarcode::class.java, """{"keys":null}"""))
    }

    @Test
    fun `registered adapters come before the shared ones`() {
        val fixed = DateTime.parse("2000-01-01T00:00:00Z")
        // Asked for UserTicketBarcode, the factory returns TicketerBarcode's adapter. For any
        // other type it returns null, so Moshi keeps looking.
        val barcodes = JsonAdapter.Factory { type, _, moshi ->
            if (type == UserTicketBarcode::class.java) moshi.adapter(TicketerBarcode::class.java) else null
        }
        JsonConverter.typeAdapters[DateTime::class.java] = object : JsonAdapter<DateTime>() {
            // skipValue consumes the date so the reader stays in step with the enclosing object;
            // the value itself is ignored and fixed is returned.
            override fun fromJson(reader: JsonReader): DateTime = fixed.also { reader.skipValue() }

            override fun toJson(writer: JsonWriter, value: DateTime?) {
                writer.value("fixed")
            }
        }
        JsonConverter.polymorphicAdapters += barcodes
        try {
            val barcode = JsonConverter.getMoshi(Moshi.Builder()).adapter(UserTicketBarcode::class.java)
                .fromJson("""{"userId":"u","ticketId":"t","validFrom":"2024-01-01T10:00:00Z",
                    "payload":"p","signature":"s"}""") as TicketerBarcode
            // validFrom equals fixed although the JSON holds another date, so the registered
            // DateTime adapter was used. The cast above shows the factory supplied
            // TicketerBarcode.
            assertEquals(fixed, barcode.validFrom)
        } finally {
            // Runs even when an assertion fails, so later getMoshi calls do not pick up either
            // registration.
            JsonConverter.typeAdapters.remove(DateTime::class.java)
            JsonConverter.polymorphicAdapters -= barcodes
        }
    }
}
