package com.fensanix.features.services.ui.viewmodel

import com.fensanix.api.ApiResponse

/**
 * A failed load of the services screens.
 */
class ServicesViewError(errorResponse: ApiResponse.Error) {
    val error = errorResponse
}
