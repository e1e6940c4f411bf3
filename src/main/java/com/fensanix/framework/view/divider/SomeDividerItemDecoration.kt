package com.fensanix.framework.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the divider drawable below each row for which includeSeparatorForHeader answers true (a row
 * followed by a section header): the row gets the drawable's height as space below it, and the
 * drawable is drawn there.
 */
class SomeDividerItemDecoration(
  context: Context,
  @DrawableRes horizontalDividerId: Int,
  private val includeSeparatorForHeader: (Int, RecyclerView.ViewHolder, RecyclerView.Adapter<*>) -> Boolean
) : RecyclerView.ItemDecoration() {

  private val divider = AppCompatResources.getDrawable(context, horizontalDividerId)

  private fun hasSeparator(view: View, parent: RecyclerView): Boolean {
    val holder = parent.getChildViewHolder(view) ?: return false
    val adapter = parent.adapter ?: return false
    val position = holder.bindingAdapterPosition
    return position != RecyclerView.NO_POSITION && includeSeparatorForHeader(position, holder, adapter)
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(0, 0, 0, if (hasSeparator(view, parent)) divider?.intrinsicHeight ?: 0 else 0)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val drawable = divider ?: return
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      if (!hasSeparator(child, parent)) continue
      drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + drawable.intrinsicHeight)
      drawable.draw(canvas)
    }
  }
}
