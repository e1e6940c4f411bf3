package com.fensanix.framework.util

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Pence as pounds with two decimals, e.g. 250 -> "2.50".
 */
fun Int.centsToString(): String = String.format(Locale.ROOT, "%d.%02d", this / 100, Math.abs(this % 100))

/**
 * Pence as a price in pounds, e.g. 250 -> "£2.50".
 */
fun Int.asCurrencyUnit(): String = NumberFormat.getCurrencyInstance(Locale.UK).apply {
    currency = Currency.getInstance("GBP")
}.format(this / 100.0)

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
