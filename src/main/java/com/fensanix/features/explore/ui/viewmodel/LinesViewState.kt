package com.fensanix.features.explore.ui.viewmodel

import com.fensanix.api.features.network.lines.Line

/**
 * The line selection: search results for [query] or, without one, the favourite lines.
 */
data class LinesViewState(
    val isInitialised: Boolean = false,
    val query: String? = null,
    val isSearching: Boolean = false,
    val searchResults: List<Line>? = null,
    val favourites: List<Line>? = null,
    val error: ViewError? = null,
    val nonce: String? = null
)
