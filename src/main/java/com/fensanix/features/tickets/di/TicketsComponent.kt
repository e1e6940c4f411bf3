/*
 * Injects the ticketing activities and fragments in a feature-scoped graph, which is built through
 * its Builder.
 */
package com.fensanix.features.tickets.di

import com.fensanix.features.tickets.ui.activity.TicketActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment
import com.fensanix.features.tickets.ui.fragment.UserTicketListFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface TicketsComponent {

    fun inject(activity: TicketingActivity)

    fun inject(activity: TicketActivity)

    fun inject(fragment: TopupsListFragment)

    fun inject(fragment: UserTicketListFragment)

    /**
     * The builder declares no setters, so build() is called with nothing set.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketsComponent
    }
}
