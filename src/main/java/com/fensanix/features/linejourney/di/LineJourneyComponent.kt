/*
 * Dagger subcomponent for the line journey screen, whose inject methods fill the activity and its
 * two fragments. Bindings marked @FeatureScope live once per built component. LineJourneyModule
 * has a no-argument constructor, so Dagger can supply it when the builder is not given one.
 */
package com.fensanix.features.linejourney.di

import com.fensanix.features.linejourney.ui.activity.LineJourneyActivity
import com.fensanix.features.linejourney.ui.fragment.LineJourneyListFragment
import com.fensanix.features.linejourney.ui.fragment.LineJourneyMapFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent(modules = [LineJourneyModule::class])
interface LineJourneyComponent {

    fun inject(fragment: LineJourneyListFragment)

    fun inject(fragment: LineJourneyMapFragment)

    fun inject(activity: LineJourneyActivity)

    @Subcomponent.Builder
    interface Builder {
        fun lineJourneyModule(module: LineJourneyModule): Builder

        fun build(): LineJourneyComponent
    }
}
