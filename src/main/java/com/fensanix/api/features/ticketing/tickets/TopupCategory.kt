package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Colours
import com.squareup.moshi.Json

/**
 * A group of topups; key ties it to one of the response's render groups.
 */
data class TopupCategory(
    val self: String = "",
    val name: String = "",
    val description: String = "",
    val primaryColour: Colours? = null,
    val key: String? = null,
    @Json(name = "_links") val links: TopupCategoryLinks = TopupCategoryLinks()
)
