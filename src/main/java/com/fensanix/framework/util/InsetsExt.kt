package com.fensanix.framework.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.IdentityHashMap

// The keys of an inset map are sides, one hex digit each, and may be combined.
const val LEFT = 0x1
const val TOP = 0x10
const val RIGHT = 0x100
const val BOTTOM = 0x1000

/**
 * Calls f with the system bar insets, and the view's padding and margins as they were before any
 * inset, on every inset pass.
 */
fun View.doOnApplyWindowInsets(f: (View, Rect, Rect, Rect) -> Unit) {
  val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
  val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
    ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    f(view, Rect(insets.left, insets.top, insets.right, insets.bottom), padding, margin)
    windowInsets
  }
  if (isAttachedToWindow) ViewCompat.requestApplyInsets(this)
  else addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      view.removeOnAttachStateChangeListener(this)
      ViewCompat.requestApplyInsets(view)
    }

    override fun onViewDetachedFromWindow(view: View) { }
  })
}

/**
 * Adds the window insets of the sides each key names to the padding or margins of its views. A view
 * listed under several keys gets all their sides. onInsetSet gets the insets once per pass.
 */
fun Map<Int, List<View>>.applyInsets(
  isPadding: Boolean = false,
  isMargin: Boolean = false,
  onInsetSet: ((Rect) -> Unit)? = null
) {
  val sidesByView = IdentityHashMap<View, Int>()
  forEach { (sides, views) -> views.forEach { sidesByView[it] = (sidesByView[it] ?: 0) or sides } }
  var callback = onInsetSet
  sidesByView.forEach { (target, sides) ->
    val report = callback
    callback = null
    target.doOnApplyWindowInsets { view, insets, padding, margin ->
      val add = Rect(
        if (sides and LEFT != 0) insets.left else 0,
        if (sides and TOP != 0) insets.top else 0,
        if (sides and RIGHT != 0) insets.right else 0,
        if (sides and BOTTOM != 0) insets.bottom else 0
      )
      if (isPadding)
        view.setPadding(padding.left + add.left, padding.top + add.top, padding.right + add.right, padding.bottom + add.bottom)
      if (isMargin) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin.left + add.left, margin.top + add.top, margin.right + add.right, margin.bottom + add.bottom)
        view.layoutParams = it
      }
      report?.invoke(insets)
    }
  }
}
