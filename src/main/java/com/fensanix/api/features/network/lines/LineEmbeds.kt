/*
 * Holds a line's embedded operator and brand, both null by default.
 */
package com.fensanix.api.features.network.lines

data class LineEmbeds(
    val operator: LineOperator? = null,
    val brand: LineBrand? = null
)
