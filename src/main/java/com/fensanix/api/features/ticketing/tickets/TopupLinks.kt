/*
 * A topup's links: its verification requirements under "verification:requirement" and its
 * subscription-plan links, both empty when absent.
 */
package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.verifications.VerificationRequirement
import com.squareup.moshi.Json

data class TopupLinks(
    @Json(name = "verification:requirement")
    val verificationRequirements: ArrayList<VerificationRequirement> = ArrayList(),
    val subscriptionPlans: ArrayList<Link> = ArrayList()
)
