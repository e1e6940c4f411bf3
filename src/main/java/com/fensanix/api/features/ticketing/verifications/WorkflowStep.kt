/*
 * One step of a verification workflow; title, instruction, stage and status must be present in the
 * JSON, while note and links may be absent.
 */
package com.fensanix.api.features.ticketing.verifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowStep(
    val title: String,
    val instruction: String,
    val note: String? = null,
    val stage: Int,
    val status: StepStatus,
    @Json(name = "_links") val links: WorkflowStepLinks = WorkflowStepLinks()
)
