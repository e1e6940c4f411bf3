package com.fensanix.framework.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Reads an ISO 8601 date-time, keeping its offset; null if the text isn't one.
 */
fun String.asDateTime(): DateTime? = try {
  DateTime.parse(this)
} catch (e: IllegalArgumentException) {
  null
}

/**
 * The date as people read it, e.g. "2 January 2024".
 */
fun DateTime.asAbsoluteDisplay(): String = DateTimeFormat.forPattern("d MMMM yyyy").print(this)

/**
 * The date as a screen reader says it, e.g. "Tuesday 2 January 2024".
 */
fun DateTime.asAbsoluteContentDescription(): String = DateTimeFormat.forPattern("EEEE d MMMM yyyy").print(this)
