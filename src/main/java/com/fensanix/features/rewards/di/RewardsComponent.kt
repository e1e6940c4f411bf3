/*
 * Unscoped subgraph that fills the rewards activity's injected fields.
 */
package com.fensanix.features.rewards.di

import com.fensanix.features.rewards.ui.activity.RewardsActivity
import dagger.Subcomponent

@Subcomponent
interface RewardsComponent {

    fun inject(activity: RewardsActivity)
}
