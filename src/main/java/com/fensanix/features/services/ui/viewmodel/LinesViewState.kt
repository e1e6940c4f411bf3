package com.fensanix.features.services.ui.viewmodel

import com.fensanix.api.features.network.services.JServiceListItem

/**
 * The line search screen: the favourite lines, the results of the query being searched, and the
 * last error. refreshId changes with each favourites load.
 */
data class LinesViewState(
    val isLoading: Boolean = false,
    val isSearching: Boolean = false,
    val query: String? = null,
    val favourites: List<JServiceListItem>? = null,
    val services: List<JServiceListItem>? = null,
    val error: ServicesViewError? = null,
    val refreshId: String = "",
)
