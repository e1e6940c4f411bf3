package com.fensanix.features.timetables.ui.viewmodel

import com.fensanix.api.ApiResponse

/**
 * An error the timetable screen shows.
 */
data class ViewError(val error: ApiResponse.Error)
