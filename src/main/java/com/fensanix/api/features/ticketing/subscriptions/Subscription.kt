package com.fensanix.api.features.ticketing.subscriptions

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.tickets.Topup
import com.squareup.moshi.Json

/**
 * A repeating purchase of a topup, renewed every [SubscriptionPlan.value] [SubscriptionPlan.unit]s.
 */
data class Subscription(
    val id: String = "",
    @Json(name = "_embedded") val embeds: SubscriptionEmbeds = SubscriptionEmbeds(),
    @Json(name = "_links") val links: SubscriptionLinks = SubscriptionLinks()
)

data class SubscriptionEmbeds(
    val plan: SubscriptionPlan = SubscriptionPlan(),
    val topup: Topup? = null
)

data class SubscriptionLinks(val self: Link = Link(""))

/**
 * unit is "day", "week", "month" or "year".
 */
data class SubscriptionPlan(
    val value: Int = 1,
    val unit: String = "month",
    @Json(name = "_links") val links: SubscriptionPlanLinks = SubscriptionPlanLinks()
)
