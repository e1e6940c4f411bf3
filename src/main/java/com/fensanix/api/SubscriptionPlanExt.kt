package com.fensanix.api

import androidx.annotation.PluralsRes
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionPlan
import com.fensanix.framework.R

/**
 * The plural of the plan's unit (e.g. "week", "weeks"), formatted with the unit.
 */
@PluralsRes
fun SubscriptionPlan.getFrequencyStringRes(): Int = R.plurals.subscription_unit
