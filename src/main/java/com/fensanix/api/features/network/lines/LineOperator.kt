package com.fensanix.api.features.network.lines

data class LineOperator(
    val id: String = "",
    val key: String = "",
    val name: String = ""
)
