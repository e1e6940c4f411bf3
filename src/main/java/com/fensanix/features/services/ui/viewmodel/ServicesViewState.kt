package com.fensanix.features.services.ui.viewmodel

import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.services.JServiceCategory
import com.fensanix.api.features.network.services.JServiceListItem

/**
 * The services list screen: the category shown (services), the favourite lines on the root
 * (items), a network change opened on its own (singleChange) and the last error.
 */
data class ServicesViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: ServicesViewError? = null,
    val services: ServicesUiModel? = null,
    val singleChange: ViewSingleChange? = null,
    val items: List<JServiceListItem> = emptyList(),
)

/**
 * A category and the filter typed over it; the rows are those whose name holds the filter.
 */
data class ServicesUiModel(
    val root: JServiceCategory? = null,
    val filter: String? = null,
) {
    val categories: List<JServiceCategory>
        get() = root?.categories.orEmpty().filter { it.title.matches() }

    val services: List<JServiceListItem>
        get() = root?.services.orEmpty().filter { it.name.matches() || it.description.matches() }

    private fun String.matches() = filter == null || contains(filter, ignoreCase = true)
}

data class ViewSingleChange(val change: JNetworkChange)
