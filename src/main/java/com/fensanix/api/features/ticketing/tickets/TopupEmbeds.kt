package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.coverage.Coverage

/**
 * Who sells the topup, where it is valid and the passenger classes it covers.
 */
data class TopupEmbeds(
    val operator: Operator = Operator(),
    val coverage: Coverage = Coverage(),
    val tickets: ArrayList<PassengerClass> = ArrayList()
)
