package com.fensanix.core.data.util

import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.JDisruption
import com.fensanix.api.features.network.lines.Line
import com.fensanix.framework.util.asDateTime
import org.joda.time.DateTime

/**
 * Filters the disruptions to ones that have started and not yet ended.
 * A disruption without an end is active once started.
 */
fun List<JDisruption>.filterActive(dateTime: DateTime = DateTime.now()): List<JDisruption> =
        filter { alert ->
            alert.times.firstOrNull()?.let { period ->
                period.start?.asDateTime()?.let { start ->
                    if (dateTime.isAfter(start) or dateTime.isEqual(start)) {
                        // Only the first period is checked and both bounds are inclusive. A
                        // missing start or empty times excludes the disruption, and a missing end
                        // keeps it.
                        period.end?.asDateTime()?.let { end ->
                            dateTime.isBefore(end) or dateTime.isEqual(end)
                        } ?: true
                    } else false
                }
            } ?: false
        }

/**
 * Filters the disruption alerts to ones that have started and not yet ended.
 * An alert without an end is active once started.
 */
fun Collection<DisruptionAlert>.filterActive(dateTime: DateTime = DateTime.now()): Collection<DisruptionAlert> =
        filter { alert ->
            alert.activePeriods.firstOrNull()?.let { period ->
                period.start?.asDateTime()?.let { start ->
                    if (dateTime.isAfter(start) or dateTime.isEqual(start)) {
                        // Same rule as the JDisruption version, applied to activePeriods. Later
                        // periods never make an alert active.
                        period.end?.asDateTime()?.let { end ->
                            dateTime.isBefore(end) or dateTime.isEqual(end)
                        } ?: true
                    } else false
                }
            } ?: false
        }

/**
 * Filters the disruption alerts to ones starting in the future.
 */
fun Collection<DisruptionAlert>.filterFuture(dateTime: DateTime = DateTime.now()): Collection<DisruptionAlert> =
        filter { alert ->
            alert.activePeriods.firstOrNull()?.let { period ->
                period.start?.asDateTime()?.let { start ->
                    dateTime.isBefore(start)
                }
            } ?: false
        }

/**
 * Keeps alerts that affect a stop or line with the given href, or any of the linked lines.
 */
fun Collection<DisruptionAlert>.filterHref(href: String,
                                           linkedLines: List<Line> = ArrayList()): Collection<DisruptionAlert> = filter { alert ->
    val stops = alert.embeds.stops.filter { stop -> stop.href == href }
    // A matching stop keeps the alert without any line checks.
    if (stops.isEmpty()) {
        var isLinkedLine = false
        // Stops at the first line whose href matches any linked line.
        for (alertLine in alert.embeds.lines) {
            for (linkedLine in linkedLines) {
                if (alertLine.href == linkedLine.href) {
                    isLinkedLine = true
                    break
                }
            }
            if (isLinkedLine) break
        }
        // Otherwise the alert is kept only if one of its lines has the given href itself.
        isLinkedLine || !alert.embeds.lines.filter { it.href == href }.isEmpty()
    } else true
}

/**
 * Keeps alerts that embed at least one operator, whatever their stops or lines.
 */
fun Collection<DisruptionAlert>.filterNetwork(): Collection<DisruptionAlert> = filter { alert ->
    !alert.embeds.operators.isEmpty()
}
