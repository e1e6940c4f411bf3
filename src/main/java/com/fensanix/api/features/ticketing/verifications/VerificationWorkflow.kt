package com.fensanix.api.features.ticketing.verifications

import com.squareup.moshi.JsonClass

/**
 * The steps a user goes through to prove an entitlement, and the proofs it accepts.
 */
@JsonClass(generateAdapter = true)
data class VerificationWorkflow(
    val workflow: String,
    val proofs: ArrayList<String> = ArrayList(),
    val steps: ArrayList<WorkflowStep> = ArrayList()
)
