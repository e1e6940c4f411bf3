package com.fensanix.api.features.common

/**
 * One group of a list's render hints: a named section whose items share the key.
 */
data class ApiGroup(
    val name: String = "",
    val type: String = "",
    val key: String = ""
) {
    /**
     * The heading a list shows for the group.
     */
    val title: String? get() = name
}
