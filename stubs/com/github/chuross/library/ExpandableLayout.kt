// Stand-in for ExpandableLayout (com.github.chuross expandable-layout, served by no registry): a
// small working replacement written from its callers, a frame that shows or hides its content.
package com.github.chuross.library

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose content is shown when expanded and hidden when collapsed (it starts collapsed). The
 * change is immediate; the animate flag is accepted for the callers' sake.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var isExpanded: Boolean = false
        private set

    init {
        visibility = GONE
    }

    @JvmOverloads
    fun expand(animate: Boolean = false) {
        isExpanded = true
        visibility = VISIBLE
    }

    @JvmOverloads
    fun collapse(animate: Boolean = false) {
        isExpanded = false
        visibility = GONE
    }
}
