package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonClass

/**
 * How many passengers of one class (e.g. adult, child) a ticket covers.
 */
@JsonClass(generateAdapter = true)
data class PassengerClass(
    val id: String,
    val quantity: Int = 1,
    val name: String
)
