/*
 * A barcode that passes "init" to its base class; all five fields are non-null with no defaults,
 * so each must be present.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InitBarcode(
    val staticRecord: String,
    val signature: String,
    val transientKey: String,
    val transientKeyVersion: Int,
    val validFor: Int
) : UserTicketBarcode("init")
