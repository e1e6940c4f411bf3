package com.fensanix.framework.util

import java.text.NumberFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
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
 * The time on a 24-hour clock, e.g. "09:05".
 */
fun DateTime.as24hrDisplay(): String = DateTimeFormat.forPattern("HH:mm").print(this)

/**
 * The days from the first to the second, e.g. "5 Mar 2024" or "5 Mar 2024 - 7 Mar 2024"; one day
 * when the second is missing or the same.
 */
fun Pair<LocalDate, LocalDate?>.asDateRange(): String {
  val format = DateTimeFormat.forPattern("d MMM yyyy")
  return if (second == null || second == first) format.print(first) else "${format.print(first)} - ${format.print(second)}"
}

/**
 * The date as a screen reader says it, e.g. "Tuesday 2 January 2024".
 */
fun DateTime.asAbsoluteContentDescription(): String = DateTimeFormat.forPattern("EEEE d MMMM yyyy").print(this)

/**
 * The date-time as the API takes it (ISO 8601 with its offset), e.g. "2024-03-01T08:15:00+00:00".
 */
fun DateTime.asApiString(): String = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").print(this)
