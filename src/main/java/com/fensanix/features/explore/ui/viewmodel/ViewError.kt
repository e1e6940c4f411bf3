package com.fensanix.features.explore.ui.viewmodel

import com.fensanix.api.ApiResponse

/**
 * An error the line selection shows.
 */
data class ViewError(val error: ApiResponse.Error)
