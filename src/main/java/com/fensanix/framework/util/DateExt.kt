package com.fensanix.framework.util

import org.joda.time.DateTime

/**
 * Reads an ISO 8601 date-time, keeping its offset; null if the text isn't one.
 */
fun String.asDateTime(): DateTime? = try {
  DateTime.parse(this)
} catch (e: IllegalArgumentException) {
  null
}
