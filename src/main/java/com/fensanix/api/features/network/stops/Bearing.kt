package com.fensanix.api.features.network.stops

/**
 * The compass direction a stop faces; NotSet when the data gives none.
 */
enum class Bearing {
    N, NE, E, SE, S, SW, W, NW, NotSet
}
