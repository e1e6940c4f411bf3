package com.fensanix.api.features.common

/**
 * How the app should group the items of a list response.
 */
data class ApiRender(
    val arrayGroup: List<ApiGroup> = emptyList()
)
