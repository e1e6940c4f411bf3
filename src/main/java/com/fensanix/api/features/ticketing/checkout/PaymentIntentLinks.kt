package com.fensanix.api.features.ticketing.checkout

import com.fensanix.api.features.common.Link

/**
 * self is the intent's address, which updates are sent to.
 */
data class PaymentIntentLinks(
    val self: Link = Link("")
)
