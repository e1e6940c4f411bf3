/*
 * Dagger subcomponent that injects the live buses activity, map fragment and stop overlay from
 * LiveBusesModule. @FeatureScope bindings live once per built component, so each build() starts
 * with fresh scoped instances.
 */
package com.fensanix.features.livebuses.di

import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment
import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent(modules = [LiveBusesModule::class])
interface LiveBusesComponent {

    fun inject(activity: LiveBusesActivity)

    fun inject(fragment: LiveBusesMapFragment)

    fun inject(overlay: StopBusesMapOverlay)

    @Subcomponent.Builder
    interface Builder {
        fun liveBusesModule(module: LiveBusesModule): Builder

        fun build(): LiveBusesComponent
    }
}
