package com.fensanix.core.data.util

import com.fensanix.api.features.ticketing.tickets.Topup

/**
 * Filters the topups to ones with supported verification requirements.
 */
fun List<Topup>.filterSupported() = filter {
    // Topups with two or more verification requirements are dropped before the type check.
    it.links.verificationRequirements.size < 2
}.filter {
    // Keeps topups with no requirement or whose single requirement is a physical location.
    it.links.verificationRequirements.isEmpty() ||
            setOf("type:physical_location").contains(it.links.verificationRequirements.first().type)
}
