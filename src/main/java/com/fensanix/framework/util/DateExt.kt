package com.fensanix.framework.util

import java.text.NumberFormat
import java.util.Locale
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
 * The time on a 24-hour clock, e.g. "09:05".
 */
fun DateTime.as24hrDisplay(): String = DateTimeFormat.forPattern("HH:mm").print(this)

/**
 * The date-time as the API takes it (ISO 8601 with its offset), e.g. "2024-03-01T08:15:00+00:00".
 */
fun DateTime.asApiString(): String = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").print(this)

/**
 * An amount in pence as money, e.g. 280 as "£2.80".
 */
fun Int.asCurrencyUnit(): String = NumberFormat.getCurrencyInstance(Locale.UK).format(this / 100.0)
