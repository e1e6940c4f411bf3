package com.fensanix.framework.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * One row of the settings list. An item that gives viewType and viewBinder draws its own row;
 * invalidate runs before the row is shown or clicked.
 */
open class AboutItem(
  val type: Int = 0,
  val id: Int = 0,
  var title: CharSequence? = null,
  val viewType: ((ViewGroup) -> View)? = null,
  val viewBinder: ((View, AboutItem) -> Unit)? = null
) {
  var additionalInfo: CharSequence? = null

  var listener: View.OnClickListener? = null

  open fun invalidate(context: Context) { }
}
