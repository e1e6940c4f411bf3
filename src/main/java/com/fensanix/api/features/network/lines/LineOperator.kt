package com.fensanix.api.features.network.lines

data class LineOperator(
    val id: String = "",
    val key: String = "",
    val name: String = ""
) {
    /**
     * The operator's short code, e.g. "MOCK".
     */
    val code: String
        get() = key
}
