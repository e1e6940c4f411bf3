package com.fensanix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame that keeps focus and touches from its children, so a field inside it acts as part of one
 * button: taps go to the frame's own click listener.
 */
class BlockDescendantsFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  init {
    descendantFocusability = FOCUS_BLOCK_DESCENDANTS
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
