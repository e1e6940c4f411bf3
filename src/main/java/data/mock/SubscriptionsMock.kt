/*
 * Each plan link is a getter that builds a new Link on every access, so callers never share one
 * instance.
 */
package data.mock

import com.fensanix.api.features.common.Link

/**
 * Fixture links to subscription plans, one a frequency.
 */
object SubscriptionsMock {

    val TOPUP_PLAN_1_LINK: Link
        get() = Link("/ticketing/subscriptions/plans/weekly")

    val TOPUP_PLAN_2_LINK: Link
        get() = Link("/ticketing/subscriptions/plans/monthly")

    val TOPUP_PLAN_3_LINK: Link
        get() = Link("/ticketing/subscriptions/plans/yearly")
}
