package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.ticketing.coverage.Coverage
import com.squareup.moshi.Json

/**
 * What a user ticket embeds: the topup it was bought as, where it is valid, its passengers and the
 * words of the day shown on it.
 */
data class UserTicketEmbeds(
    val topup: Topup = Topup(),
    val coverage: Coverage = Coverage(),
    @Json(name = "passenger_classes") val passengerClasses: List<PassengerClass> = emptyList(),
    @Json(name = "words_of_the_day") val wordsOfTheDay: List<WordOfTheDay> = emptyList()
)

/**
 * The word shown on a ticket from start to end (times of day, e.g. "06:00").
 */
data class WordOfTheDay(
    val start: String = "",
    val end: String = "",
    val word: String = ""
)
