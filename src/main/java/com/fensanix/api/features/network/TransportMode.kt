package com.fensanix.api.features.network

enum class TransportMode {
    Bus, Rail, Tram, Ferry, Coach, Subway, Unknown
}
