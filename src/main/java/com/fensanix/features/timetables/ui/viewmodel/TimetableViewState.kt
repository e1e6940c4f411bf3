/*
 * Immutable timetable screen state; the mapper derives a new one with copy, setting the timetable,
 * adapter dataset, service, direction, favourite flag and a fresh nonce, and clearing loading and
 * error.
 */
package com.fensanix.features.timetables.ui.viewmodel

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.lines.DirectionObject
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.Timetable
import com.fensanix.features.timetables.api.TimetableAdapterSet
import com.fensanix.framework.api.Nonce
import org.joda.time.LocalDate

/**
 * Defaults are evaluated at each construction, so selectedDate is the current date; copy keeps the
 * existing nonce unless a new one is passed.
 */
data class TimetableViewState(
    val timetable: Timetable? = null,
    val dataset: TimetableAdapterSet? = null,
    val service: Line? = null,
    val direction: DirectionObject? = null,
    val selectedDate: LocalDate = LocalDate.now(),
    val favourite: Boolean = false,
    val export: Link? = null,
    val disruptions: List<DisruptionAlert> = emptyList(),
    val isLoading: Boolean = false,
    val viewError: ViewError? = null,
    val nonce: String = Nonce.invoke()
)
