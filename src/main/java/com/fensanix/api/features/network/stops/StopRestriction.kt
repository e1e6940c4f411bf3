package com.fensanix.api.features.network.stops

/**
 * A visit where passengers may only board (pickUpOnly) or only alight (setDownOnly).
 */
enum class StopRestriction {
    pickUpOnly, setDownOnly
}
