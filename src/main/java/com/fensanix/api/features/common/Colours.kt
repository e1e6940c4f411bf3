package com.fensanix.api.features.common

/**
 * A brand's colour pair as "#RRGGBB" strings; null where the data gives none.
 */
data class Colours(
    val background: String? = null,
    val foreground: String? = null
) {
    /**
     * True when either colour is given.
     */
    fun isNotEmpty(): Boolean = background != null || foreground != null
}
