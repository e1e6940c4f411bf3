/*
 * A subscription plan's self and variant links, each defaulting to a Link with an empty href.
 */
package com.fensanix.api.features.ticketing.subscriptions

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanLinks(
    val self: Link = Link(""),
    val variant: Link = Link("")
)
