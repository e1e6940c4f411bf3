package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Link

/**
 * A topup's subscription plans are its links to them (TopupLinks.subscriptionPlans).
 */
typealias TopupSubscriptionPlanLink = Link
