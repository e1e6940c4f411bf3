package com.fensanix.api.features.ticketing.verifications

/**
 * A check a ticket needs before or after purchase; type names it, e.g. "type:physical_location".
 */
data class VerificationRequirement(
    val type: String = ""
)
