/*
 * Holds the brand's logo file link, null when none is given.
 */
package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Link

data class LineBrandLinks(
    val file: Link? = null
)
