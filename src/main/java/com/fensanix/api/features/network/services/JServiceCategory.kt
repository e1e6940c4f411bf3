package com.fensanix.api.features.network.services

import jsonapi.Links

/**
 * A node of the services list (JSON:API resource): its sub-categories, each opened by its
 * links.self, and the services listed in it.
 */
data class JServiceCategory(
    val id: String? = null,
    val title: String = "",
    val categories: List<JServiceCategory> = emptyList(),
    val services: List<JServiceListItem> = emptyList(),
    val links: Links? = null
) {
    val count: Int
        get() = categories.size + services.size
}
