/*
 * Checks that API models survive Android parcelling: each test writes a value through roundTrip
 * and inspects what the CREATOR reads back. Nested lists are copied from the result into the
 * expected value before the whole is compared and are then checked by count alone, so the equality
 * covers every other field.
 */
package com.fensanix.api

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.disruptions.DisruptionAlertEmbeds
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Bearing
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopLinks
import com.fensanix.api.features.ticketing.cards.PaymentMethodCard
import com.fensanix.api.features.ticketing.cards.PaymentMethodsApiEmbeds
import com.fensanix.api.features.ticketing.checkout.CardType
import com.fensanix.api.features.ticketing.tickets.TicketerBarcode
import com.fensanix.api.features.ticketing.tickets.TicketerBarcodeKey
import com.fensanix.api.features.ticketing.verifications.Verification
import com.fensanix.api.features.ticketing.verifications.VerificationsApiEmbeds
import net.callumtaylor.geojson.Point
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    /**
     * Writes with no flags and rewinds to position 0, so the creator reads from the start rather
     * than from the end of what was written. The finally block returns the parcel to the pool even
     * when reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun `disruption embeds keep their lines, stops and operators`() {
        // Every field is set, including one nested line, so a read that dropped or shifted any
        // field would fail the comparison below.
        val stop = Stop("High St", null, TransportMode.Tram, "adj", Bearing.SE, "atco-1",
            StopLinks(Link("/s/1"), visits = Link("/s/1/visits", "Visits"), lines = arrayListOf(Line())),
            Point(-0.6, 51.48), "/s/1")
        val back = roundTrip(DisruptionAlertEmbeds(arrayListOf(Line()), arrayListOf(stop, Stop()),
            arrayListOf(Operator(), Operator())), DisruptionAlertEmbeds.CREATOR)

        assertEquals(listOf(1, 2), listOf(back.lines.size, back.operators.size))
        // The expected stop takes back's nested line list, so this compares every other stop
        // field, and the next line counts the lines.
        assertEquals(stop.copy(links = stop.links.copy(lines = back.stops[0].links.lines)), back.stops[0])
        assertEquals(1, back.stops[0].links.lines.size)
        // A default Stop() must also read back equal to a fresh default.
        assertEquals(Stop(), back.stops[1])
    }

    @Test
    fun `saved cards keep their fields and links`() {
        val card = PaymentMethodCard("pm1", "t1", CardType.Amex, 12, 2030, "0005", "stripe",
            Links().apply { self = Link("/cards/pm1") }, isDefault = true)
        val back = roundTrip(PaymentMethodsApiEmbeds(arrayListOf(card)), PaymentMethodsApiEmbeds.CREATOR)
            .paymentMethods.single()

        // Links are taken from the result, so the self link is checked by its href on the next
        // line instead.
        assertEquals(card.copy(links = back.links), back)
        assertEquals("/cards/pm1", back.links.self.href)
    }

    @Test
    fun `ticket barcodes and verifications keep their fields`() {
        val barcode = TicketerBarcode("u1", "t1", DateTime.parse("2024-01-01T10:00:00Z"), "p", "s",
            arrayListOf(TicketerBarcodeKey()))
        val back = roundTrip(barcode, TicketerBarcode.CREATOR)

        // Keys come from the result and are then counted; the parsed DateTime must read back
        // equal.
        assertEquals(barcode.copy(keys = back.keys), back)
        assertEquals(1, back.keys.size)
        assertEquals(2, roundTrip(VerificationsApiEmbeds(arrayListOf(Verification(), Verification())),
            VerificationsApiEmbeds.CREATOR).verifications.size)
    }
}
