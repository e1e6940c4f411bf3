package com.fensanix.framework.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.view.isVisible
import java.util.Locale

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setTextWithVisibility(value: CharSequence?) {
  text = value
  isVisible = !value.isNullOrBlank()
}

/**
 * Makes each place the filter occurs in the text (any case) bold.
 */
fun TextView.highlight(filter: String?) {
  if (filter.isNullOrBlank()) return
  val spannable = SpannableString(text)
  var start = text.indexOf(filter, ignoreCase = true)
  while (start >= 0) {
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + filter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    start = text.indexOf(filter, start + filter.length, ignoreCase = true)
  }
  text = spannable
}

/**
 * A distance in metres as people read it: "350 m" below a kilometre, else "1.2 km".
 */
fun Float.asDistanceString(): String =
  if (this < 1000f) "${Math.round(this)} m" else String.format(Locale.UK, "%.1f km", this / 1000f)
