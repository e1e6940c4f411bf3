package com.fensanix.api.features.content

import org.joda.time.LocalDate

/**
 * A date field item, {"value": "2024-03-05"}.
 */
class WhatsOnLocalDate(val value: String = "") {

    /**
     * The date, or null when the value isn't one.
     */
    val localDate: LocalDate?
        get() = runCatching { LocalDate.parse(value) }.getOrNull()
}
