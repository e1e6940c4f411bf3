/*
 * Declares the Dagger subcomponent for the explore feature, bound to FeatureScope and configured
 * by ExploreModule. One built instance keeps one copy of each FeatureScope binding, such as the
 * banner list and the providers. Every activity, overlay, window, dialog and banner that it
 * injects through that instance shares those copies. The parent component's builder creates the
 * instance, and each UI object must then pass itself to the matching inject method before it reads
 * its injected fields.
 */
package com.fensanix.features.explore.di

import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment
import com.fensanix.features.explore.ui.info.BikeModalWindowFragment
import com.fensanix.features.explore.ui.info.SearchResultsWindowFragment
import com.fensanix.features.explore.ui.info.StationModalWindowFragment
import com.fensanix.features.explore.ui.info.StopModalWindowFragment
import com.fensanix.features.explore.ui.info.VehicleModalWindowFragment
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import com.fensanix.features.explore.ui.overlays.SearchMapOverlay
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay
import com.fensanix.features.explore.ui.overlays.StopsOverviewMapOverlay
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent(modules = [ExploreModule::class])
interface ExploreComponent {

    /**
     * Dagger generates this builder. ExploreModule has a public no-argument constructor, so
     * calling exploreModule is optional, and Dagger creates a module itself when none is supplied.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): ExploreComponent

        fun exploreModule(exploreModule: ExploreModule): Builder

    }

    fun inject(searchMapOverlay: SearchMapOverlay)
    fun inject(activity: ExploreActivity)
    fun inject(fragment: SearchResultsWindowFragment)
    fun inject(overlay: LiveVehiclesMapOverlay)
    fun inject(overlay: StopsMapOverlay)
    fun inject(overlay: BikeShareMapOverlay)
    fun inject(window: StopModalWindowFragment)
    fun inject(dialog: LineSelectionDialogFragment)
    fun inject(banner: NetworkAlertBanner)
    fun inject(window: BikeModalWindowFragment)
    fun inject(overlay: StopsOverviewMapOverlay)
    fun inject(window: StationModalWindowFragment)

    fun inject(window: VehicleModalWindowFragment)

}
