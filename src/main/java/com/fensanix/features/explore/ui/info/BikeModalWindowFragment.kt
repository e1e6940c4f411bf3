/*
 * A bottom sheet describing one bike-share bike. newInstance stores the bike, sheet and map, and
 * hands setRunOnAttach a block that calls connect with them. connect runs the base class's setup
 * and then initialise, which fills the title and details and sets the sheet's state to
 * defaultExpand. bike is lateinit, so it must be set before initialise runs, as newInstance does.
 */
package com.fensanix.features.explore.ui.info

import android.content.Context
import android.view.View
import com.fensanix.api.features.network.vehicles.BikeShareVehicle
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.moose.databinding.InfoBikeShareModalBinding
import com.google.android.gms.maps.GoogleMap

/**
 * The sheet of a bike-share bike: its scheme and vehicle type.
 */
class BikeModalWindowFragment : ModalWindowFragment() {

    override val injector: (Context) -> Unit = { exploreComponent(it).inject(this) }
    override val binding: InfoBikeShareModalBinding by ViewBindingPropertyDelegate(this, InfoBikeShareModalBinding::inflate)

    lateinit var bike: BikeShareVehicle

    override fun connect(bottomSheet: View, map: GoogleMap) {
        super.connect(bottomSheet, map)
        initialise()
    }

    fun initialise() {
        // Falls back to the bike's id when the scheme has no name.
        binding.bikeShareTitle.text = bike.links.scheme.name ?: bike.id
        binding.bikeShareDetails.setTextWithVisibility(bike.links.vehicletype.name)
        behavior.state = defaultExpand
    }

    companion object {
        fun newInstance(bike: BikeShareVehicle, bottomSheet: View, map: GoogleMap) = BikeModalWindowFragment().apply {
            this.bike = bike
            this.bottomSheet = bottomSheet
            this.map = map
            // The block reads the stored properties, so it connects to whatever sheet and map are
            // set when it runs.
            setRunOnAttach { connect(this.bottomSheet, this.map) }
        }
    }
}
