package com.fensanix.features.disruptions.ui.viewmodel

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import org.joda.time.DateTime

/**
 * What the disruptions list shows: the alerts of the selected date, and the last load's error.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val disruptions: List<DisruptionAlert> = emptyList(),
    val selectedDate: DateTime = DateTime.now(),
    val error: ApiResponse.Error? = null,
)
