package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Link

/**
 * The links of a lines list.
 */
data class LinesApiLinks(
    val self: Link? = null
)
