/*
 * Adds a shadow drawable under chosen RecyclerView rows: getItemOffsets reserves the shadow's
 * height beneath each such row, and onDraw paints it into that space across the list's width
 * inside its padding. Both call hasShadow, so the space and the drawing follow the same rule;
 * without the drawable no space is reserved and nothing is drawn.
 */
package com.fensanix.framework.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.framework.R

/**
 * Draws a shadow below each row for which [showDivider] answers true (by default the last row), and
 * gives the row the shadow's height as space below it.
 */
class BottomShadowDivider(
  context: Context,
  val showDivider: (Int, RecyclerView.ViewHolder, RecyclerView) -> Boolean = { index, _, parent ->
    index == (parent.adapter?.itemCount ?: 0) - 1
  }
) : RecyclerView.ItemDecoration() {

  private val shadow = AppCompatResources.getDrawable(context, R.drawable.bottom_shadow)

  private fun hasShadow(view: View, parent: RecyclerView): Boolean {
    val holder = parent.getChildViewHolder(view) ?: return false
    val position = holder.bindingAdapterPosition
    // Rows not yet bound to an adapter position get no shadow; the default rule picks the
    // adapter's last item, e.g. position 4 of 5.
    return position != RecyclerView.NO_POSITION && showDivider(position, holder, parent)
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(0, 0, 0, if (hasShadow(view, parent)) shadow?.intrinsicHeight ?: 0 else 0)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val drawable = shadow ?: return
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      if (!hasShadow(child, parent)) continue
      drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + drawable.intrinsicHeight)
      drawable.draw(canvas)
    }
  }
}
