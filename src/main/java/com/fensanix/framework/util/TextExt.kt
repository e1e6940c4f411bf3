/*
 * Bolds each case-insensitive match of a filter in a TextView's text, scanning matches from left
 * to right without overlap.
 */
package com.fensanix.framework.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Makes each place the filter occurs in the text (any case) bold.
 */
fun TextView.highlight(filter: String?) {
  if (filter.isNullOrBlank()) return
  val spannable = SpannableString(text)
  var start = text.indexOf(filter, ignoreCase = true)
  while (start >= 0) {
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + filter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Resuming after the match prevents overlaps: filter "aa" in "aaaa" bolds only 0-2 and 2-4.
    start = text.indexOf(filter, start + filter.length, ignoreCase = true)
  }
  text = spannable
}
