package com.fensanix.api

import com.squareup.moshi.Json

/**
 * A HAL document: its "_embedded" and "_links" objects, either of which may be absent.
 */
data class Hal<E, L>(
    @Json(name = "_embedded") val embeds: E? = null,
    @Json(name = "_links") val links: L? = null
)
