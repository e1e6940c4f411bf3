/*
 * A user ticket's links, each read from a JSON key that differs from its property name. A missing
 * link defaults to an empty href, which UserTicket.canActivate reads as the ticket not being
 * activatable.
 */
package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.verifications.VerificationRequirement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTicketLinks(
    @Json(name = "activate") val activateLink: Link = Link(""),
    @Json(name = "verification:requirement")
    val verificationRequirements: ArrayList<VerificationRequirement> = ArrayList(),
    @Json(name = "image:verified") val imageLink: Link = Link(""),
    @Json(name = "convertToVoucher") val convertToVoucherLink: Link = Link("")
)
