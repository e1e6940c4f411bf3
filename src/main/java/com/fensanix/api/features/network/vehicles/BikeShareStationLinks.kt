package com.fensanix.api.features.network.vehicles

import com.fensanix.api.features.common.Link

/**
 * The scheme a station or bike belongs to; the link's name is the scheme's name.
 */
data class BikeShareStationLinks(val scheme: Link = Link(""))
