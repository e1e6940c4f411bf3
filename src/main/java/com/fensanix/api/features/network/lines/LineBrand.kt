package com.fensanix.api.features.network.lines

import com.squareup.moshi.Json

/**
 * A line's branding; its links carry the logo file.
 */
data class LineBrand(
    val id: String = "",
    val name: String = "",
    @Json(name = "_links") val links: LineBrandLinks = LineBrandLinks()
)
