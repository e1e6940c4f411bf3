// Stand-in for the Spanner library (lt.neworld:spanner, served by no registry): styled text built by
// appending text and spanning each occurrence of a part of it.
package lt.neworld.spanner

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

class Spanner(text: CharSequence = "") : SpannableStringBuilder(text) {

    override fun append(text: CharSequence?): Spanner {
        super.append(text)
        return this
    }

    /**
     * Applies the spans to every occurrence of search.
     */
    fun span(search: String, vararg spans: SpanBuilder): Spanner {
        if (search.isEmpty()) return this
        var start = indexOf(search)
        while (start >= 0) {
            spans.forEach { setSpan(it.build(), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            start = indexOf(search, start + search.length)
        }
        return this
    }
}

fun interface SpanBuilder {
    fun build(): Any
}

object Spans {
    @JvmStatic
    fun bold() = SpanBuilder { StyleSpan(Typeface.BOLD) }
}
