/*
 * Holds the line a journey belongs to, null when it is not linked.
 */
package com.fensanix.api.features.network.linejourney

import com.fensanix.api.features.network.lines.Line

data class JourneyLinks(
    val line: Line? = null
)
