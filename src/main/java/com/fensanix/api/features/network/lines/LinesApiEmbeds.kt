/*
 * Holds the lines embedded in a lines list response, empty by default.
 */
package com.fensanix.api.features.network.lines

data class LinesApiEmbeds(
    val lines: ArrayList<Line> = ArrayList()
)
