package com.fensanix.api.features.network.stops

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line

data class StopVisitLinks(
    var line: Line? = null,
    var journey: Link? = null,
    val self: Link = Link("")
)
