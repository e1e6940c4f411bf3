// Stand-in for the Spanner library (lt.neworld.spanner, served by no registry): a small working
// replacement written from its callers, which build a text and style every occurrence of a part of it.
package lt.neworld.spanner

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * A text whose parts can be styled.
 */
class Spanner(text: CharSequence) : SpannableStringBuilder(text) {

    /**
     * Styles each occurrence of the part with a new span from each builder.
     */
    fun span(part: String, vararg spans: Span): Spanner {
        if (part.isEmpty()) return this
        var start = toString().indexOf(part)
        while (start >= 0) {
            spans.forEach { setSpan(it.build(), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            start = toString().indexOf(part, start + part.length)
        }
        return this
    }
}

/**
 * Builds a new span object each time, since a span marks one range only.
 */
fun interface Span {
    fun build(): Any
}

object Spans {
    @JvmStatic
    fun bold(): Span = Span { StyleSpan(Typeface.BOLD) }
}
