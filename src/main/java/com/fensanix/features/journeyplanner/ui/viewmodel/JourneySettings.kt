/*
 * Holds the trip options, which by default depart now at medium walking speed without minimising
 * walking.
 */
package com.fensanix.features.journeyplanner.ui.viewmodel

import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog
import org.joda.time.DateTime

data class JourneySettings(
    val direction: DateTimeDirectionSelectDialog.DirectionChoice = DateTimeDirectionSelectDialog.DirectionChoice.DepartAt,
    val dateTime: DateTime? = null,
    val minimiseWalking: Boolean = false,
    val walkingSpeedOption: WalkingOptionsDialogFragment.WalkingSpeedOption = WalkingOptionsDialogFragment.WalkingSpeedOption.Medium
)
