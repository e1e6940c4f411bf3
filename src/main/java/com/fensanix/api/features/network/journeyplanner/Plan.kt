package com.fensanix.api.features.network.journeyplanner

import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.ticketing.tickets.PassengerClass
import com.squareup.moshi.Json

/**
 * One way from the origin to the destination: its legs in order, the fares that cover it and its
 * price as the server words it (HTML).
 */
data class Plan(
    @Json(name = "_embedded") val embeds: PlanEmbeds = PlanEmbeds(),
    val price: String? = null
)

data class PlanEmbeds(
    val legs: List<Leg> = emptyList(),
    val fares: List<PlanFare> = emptyList()
)

/**
 * One part of a plan: a walk ("walk") or a ride ("bus", "tram") between two times (ISO 8601).
 * Distance is in metres and duration in seconds; a ride links its line and the stops it calls at.
 */
data class Leg(
    val mode: String = "",
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null,
    val path: LegPath? = null,
    val distance: Double = 0.0,
    val paces: Int = 0,
    val duration: Int = 0,
    val expectedDepartureDateTime: String? = null,
    val expectedState: String? = null,
    val expectedStateAffectsTransfers: Boolean = false,
    @Json(name = "_links") val links: LegLinks = LegLinks()
)

/**
 * A GeoJSON line string: each coordinate is [longitude, latitude].
 */
data class LegPath(val coordinates: List<List<Double>> = emptyList())

data class LegLinks(
    val line: Line? = null,
    val stops: List<Stop> = emptyList()
)

/**
 * A fare for one class of passenger: the tickets (fulfilments) that together pay for the plan.
 */
data class PlanFare(
    val title: String = "",
    @Json(name = "_embedded") val embeds: PlanFareEmbeds? = null
)

data class PlanFareEmbeds(
    val passengerClass: PassengerClass,
    val fulfilment: List<FareFulfilment> = emptyList()
)

/**
 * One ticket of a fare, its amount in pence; media "mobileApp" is a mobile ticket. A ticket the app
 * sells links its topup.
 */
data class FareFulfilment(
    val amount: Int = 0,
    val description: String = "",
    val media: String? = null,
    val itineraryDescription: String? = null,
    @Json(name = "_embedded") val embeds: FulfilmentEmbeds = FulfilmentEmbeds(),
    @Json(name = "_links") val links: FulfilmentLinks = FulfilmentLinks()
)

data class FulfilmentEmbeds(val legs: List<Leg> = emptyList())

data class FulfilmentLinks(val topup: FareTopup? = null)

data class FareTopup(val id: String, val href: String? = null)
