package com.fensanix.api.features.ticketing.coverage

/**
 * The area a ticket is valid in.
 */
data class Coverage(
    val name: String = ""
)
