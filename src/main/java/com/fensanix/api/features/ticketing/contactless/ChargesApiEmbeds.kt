/*
 * The charges list of a response; empty when none came.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargesApiEmbeds(
    val charges: List<Charge> = emptyList()
)
