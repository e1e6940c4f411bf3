/*
 * A bottom sheet describing one bike-share station. newInstance stores the station, sheet and map,
 * and hands setRunOnAttach a block that calls connect with them. connect runs the base class's
 * setup and then initialise, which fills the name and availability and sets the sheet's state to
 * defaultExpand. station is lateinit, so it must be set before initialise runs, as newInstance
 * does.
 */
package com.fensanix.features.explore.ui.info

import android.content.Context
import android.view.View
import com.fensanix.api.features.network.vehicles.BikeShareStation
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.locales.str
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.moose.R
import com.fensanix.moose.databinding.InfoBikeShareModalBinding
import com.google.android.gms.maps.GoogleMap

/**
 * The sheet of a bike-share station: its name and the bikes free there.
 */
class StationModalWindowFragment : ModalWindowFragment() {

    override val injector: (Context) -> Unit = { exploreComponent(it).inject(this) }
    override val binding: InfoBikeShareModalBinding by ViewBindingPropertyDelegate(this, InfoBikeShareModalBinding::inflate)

    lateinit var station: BikeShareStation

    override fun connect(bottomSheet: View, map: GoogleMap) {
        super.connect(bottomSheet, map)
        initialise()
    }

    fun initialise() {
        binding.bikeShareTitle.text = station.name
        // The details string is formatted with available and then capacity, for example 4 and 12.
        binding.bikeShareDetails.text = str(R.string.bikeshare_station_details, station.available, station.capacity)
        behavior.state = defaultExpand
    }

    companion object {
        fun newInstance(station: BikeShareStation, bottomSheet: View, map: GoogleMap) = StationModalWindowFragment().apply {
            this.station = station
            this.bottomSheet = bottomSheet
            this.map = map
            setRunOnAttach { connect(this.bottomSheet, this.map) }
        }
    }
}
