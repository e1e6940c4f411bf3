/*
 * Tests the disruption list extensions at a fixed noon: filterActive and filterFuture, which judge
 * each alert or JDisruption only by its first active period, and filterHref and filterNetwork,
 * which match alerts by their embedded stops, lines and operators. Each case is named by its id,
 * and the assertions list the ids that pass, in input order.
 */
package com.fensanix.core.data.util

import com.fensanix.api.features.common.DateRange
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.DisruptionAlertEmbeds
import com.fensanix.api.features.network.disruptions.JDisruption
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.stops.Bearing
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopLinks
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DisruptionAlertExtTest {
    private val noon = DateTime.parse("2024-01-01T12:00:00Z")

    /**
     * Wraps the periods into an ArrayList, in the given order.
     */
    private fun alert(id: String, vararg periods: DateRange, embeds: DisruptionAlertEmbeds = DisruptionAlertEmbeds()) =
        DisruptionAlert(id = id, activePeriods = arrayListOf(*periods), embeds = embeds)

    private fun line(href: String) = Line(links = LineLinks(self = Link(href)))

    @Test
    fun `active means the first period has started and not ended, both bounds inclusive`() {
        // ended's later second period covers noon, yet ended is excluded, since only the first
        // period counts. Alerts with no start or no periods are never active.
        val alerts = listOf(
            alert("running", DateRange("2024-01-01T00:00:00Z", "2024-01-02T00:00:00Z")),
            alert("starts now", DateRange("2024-01-01T12:00:00Z")),
            alert("ends now", DateRange("2024-01-01T00:00:00Z", "2024-01-01T12:00:00Z")),
            alert("not started", DateRange("2024-01-01T12:00:01Z")),
            alert("ended", DateRange("2023-12-01T00:00:00Z", "2024-01-01T11:59:59Z"), DateRange("2024-01-01T00:00:00Z")),
            alert("no start", DateRange(end = "2024-01-02T00:00:00Z")),
            alert("no periods")
        )
        assertEquals(listOf("running", "starts now", "ends now"), alerts.filterActive(noon).map { it.id })

        val disruptions = listOf(
            JDisruption("on", activePeriods = listOf(DateRange("2024-01-01T00:00:00Z", "2024-01-01T12:00:00Z"))),
            JDisruption("later", activePeriods = listOf(DateRange("2024-01-02T00:00:00Z"))),
            JDisruption("over", activePeriods = listOf(DateRange("2023-01-01T00:00:00Z", "2023-01-02T00:00:00Z"))),
            JDisruption("no times")
        )
        // on ends exactly at noon and is kept. later has not begun, over is past, and no times is
        // excluded.
        assertEquals(listOf("on"), disruptions.filterActive(noon).map { it.id })
    }

    @Test
    fun `future means the first period starts after the date`() {
        val alerts = listOf(
            alert("tomorrow", DateRange("2024-01-02T00:00:00Z")),
            alert("starts now", DateRange("2024-01-01T12:00:00Z")),
            alert("no start", DateRange()),
            alert("no periods")
        )
        // starts now is not future, since its start equals noon. An alert without a start or
        // without periods is not future either.
        assertEquals(listOf("tomorrow"), alerts.filterFuture(noon).map { it.id })
    }

    @Test
    fun `alerts are matched to an href by stop, line or linked line, and to the network by operator`() {
        // The stop's self href, /stops/1, is what filterHref matches.
        val stop = Stop("High St", TransportMode.Bus, "adj", Bearing.N, "atco-1", StopLinks(self = Link("/stops/1")), null)
        val alerts = listOf(
            alert("stop", embeds = DisruptionAlertEmbeds(stops = arrayListOf(stop))),
            alert("line", embeds = DisruptionAlertEmbeds(lines = arrayListOf(line("/lines/1")))),
            alert("linked", embeds = DisruptionAlertEmbeds(lines = arrayListOf(line("/lines/3"), line("/lines/2")))),
            alert("network", embeds = DisruptionAlertEmbeds(operators = arrayListOf(Operator("Operator"))))
        )

        // stop matches by its stop's self href. linked matches because /lines/2, one of its
        // embedded lines, is in the lines passed in.
        assertEquals(listOf("stop", "linked"), alerts.filterHref("/stops/1", listOf(line("/lines/2"))).map { it.id })
        // Without a lines argument, only an alert that embeds the line itself matches.
        assertEquals(listOf("line"), alerts.filterHref("/lines/1").map { it.id })
        // Only the alert with an embedded operator counts as network-wide.
        assertEquals(listOf("network"), alerts.filterNetwork().map { it.id })
    }
}
