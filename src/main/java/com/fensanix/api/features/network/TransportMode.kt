package com.fensanix.api.features.network

enum class TransportMode {
    Bus, Rail, Tram, Ferry, Coach, Subway, Unknown;

    /**
     * The mode as the app draws it: coaches as buses, trams and subways as rail.
     */
    fun normalise(): TransportMode = when (this) {
        Coach -> Bus
        Tram, Subway -> Rail
        else -> this
    }
}
