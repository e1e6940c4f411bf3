package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.Json

/**
 * A ticket product on sale; price is in pence.
 */
data class Topup(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val price: Int = 0,
    val location: String = "",
    /** What the ticket entitles to beyond its title, e.g. "Includes a return", if anything. */
    val entitlement: String? = null,
    /** How many tickets one purchase gives. */
    val quantity: Int = 1,
    @Json(name = "_embedded") val embeds: TopupEmbeds = TopupEmbeds(),
    @Json(name = "_links") val links: TopupLinks = TopupLinks()
) {
    /**
     * The name the topup is shown under.
     */
    val title: String
        get() = name
}
