package com.fensanix.features.subscriptions.di

import com.fensanix.features.subscriptions.api.repository.SubscriptionsRepository
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

/**
 * The subscriptions screens' graph, a child of the ticketing graph; the repository is the app's
 * one.
 */
@FeatureScope
@Subcomponent
interface SubscriptionsComponent {
    fun subscriptionsRepository(): SubscriptionsRepository
}
