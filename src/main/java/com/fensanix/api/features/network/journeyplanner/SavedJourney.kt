package com.fensanix.api.features.network.journeyplanner

/**
 * A journey the user keeps: the href of its plan and the names of its two ends.
 */
class SavedJourney(val href: String) {
    var fromName: String = ""
    var toName: String = ""
}
