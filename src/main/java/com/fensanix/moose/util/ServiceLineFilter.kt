package com.fensanix.moose.util

import com.fensanix.api.features.network.lines.Line

/**
 * Whether a line matches a filter text: every word of it is found, in any case, in the line's
 * name, description or detail, or in its operator's name when [operatorNames] is set.
 */
class ServiceLineFilter(private val operatorNames: Boolean) : (String, Line) -> Boolean {
    override fun invoke(filter: String, line: Line): Boolean {
        val fields = listOfNotNull(line.longName, line.description, line.detail, line.operatorName?.takeIf { operatorNames })
        return filter.split(" ").filter { it.isNotBlank() }.all { word -> fields.any { it.contains(word, ignoreCase = true) } }
    }
}
