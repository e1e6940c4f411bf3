/*
 * The links of a charges response: the required self link and optional FAQ, export and linked-card
 * FAQ links.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargesApiLinks(
    val self: Link = Link(""),
    val faq: Link? = null,
    val export: Link? = null,
    @Json(name = "linked_card_faq") val linkedFaq: Link? = null
)
