package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Link

/**
 * single is the category's image.
 */
data class TopupCategoryLinks(
    val single: Link? = null
)
