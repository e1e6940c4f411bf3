// Stand-in for the Spanner library's Spanner (lt.neworld.spanner, served by no registry): a small
// working replacement written from its callers, which append text and span each occurrence of a
// part of it with the spans of Spans.
package lt.neworld.spanner

import android.text.SpannableStringBuilder
import android.text.Spanned

class Spanner(text: CharSequence = "") : SpannableStringBuilder(text) {

    override fun append(text: CharSequence?): Spanner = apply { super.append(text) }

    /**
     * Spans every occurrence of [search] in the text so far with a fresh span from each builder.
     */
    fun span(search: String, vararg spans: Span): Spanner = apply {
        if (search.isEmpty()) return@apply
        var start = toString().indexOf(search)
        while (start >= 0) {
            spans.forEach { setSpan(it.build(), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            start = toString().indexOf(search, start + search.length)
        }
    }
}
