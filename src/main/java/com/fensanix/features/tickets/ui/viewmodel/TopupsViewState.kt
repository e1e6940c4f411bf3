package com.fensanix.features.tickets.ui.viewmodel

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.common.ApiGroup
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupCategory

/**
 * A topups list: its category (name), favourite topups, topups, categories (or grouped
 * categories), and the operator or coverage it is for.
 */
data class TopupsViewState(
    val category: String? = null,
    val favourites: List<Topup>? = null,
    val topups: List<Topup>? = null,
    val categories: List<TopupCategory>? = null,
    val grouped: List<Pair<ApiGroup, List<TopupCategory>>>? = null,
    val coverage: Coverage? = null,
    val operator: Operator? = null,
    val isLoading: Boolean = false,
    val viewError: TopupsViewError? = null
)

sealed class TopupsViewError {
    data class ApiError(val error: ApiResponse.Error) : TopupsViewError()
}
