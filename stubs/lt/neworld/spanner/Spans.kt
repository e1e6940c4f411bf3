// Stand-in for the Spanner library's Spans (lt.neworld.spanner, served by no registry): the span
// builders its callers use, each making a new Android span per occurrence.
package lt.neworld.spanner

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun interface Span {
    fun build(): Any
}

object Spans {
    @JvmStatic
    fun bold(): Span = Span { StyleSpan(Typeface.BOLD) }

    @JvmStatic
    fun sizePX(size: Int): Span = Span { AbsoluteSizeSpan(size) }

    @JvmStatic
    fun foreground(color: Int): Span = Span { ForegroundColorSpan(color) }
}
