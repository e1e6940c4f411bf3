/*
 * A stateless function object that copies a disruption's header and description into the detail
 * screen's binding.
 */
package com.fensanix.features.disruptions.ui.view.presenter

import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.moose.databinding.ActivityDisruptionDetailBinding

/**
 * Shows the disruption's header and description.
 */
class DisruptionDetailStatePresenter : (ActivityDisruptionDetailBinding, DisruptionAlert) -> Unit {
    /**
     * The block ends in an assignment, so it yields Unit, as the function type requires.
     */
    override fun invoke(binding: ActivityDisruptionDetailBinding, disruption: DisruptionAlert) = with(binding) {
        disruptionHeader.text = disruption.header
        disruptionDescription.text = disruption.description
    }
}
