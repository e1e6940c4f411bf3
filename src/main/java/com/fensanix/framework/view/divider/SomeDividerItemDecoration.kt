package com.fensanix.framework.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.framework.R
import com.fensanix.framework.util.dip

/**
 * Puts the divider drawable below each row for which includeSeparatorForHeader answers true (a row
 * followed by a section header): the row gets the drawable's height as space below it, and the
 * drawable is drawn there.
 */
class SomeDividerItemDecoration private constructor(
  context: Context,
  @DrawableRes horizontalDividerId: Int,
  private val horizontalPadding: Int,
  private val isVisible: (Int, RecyclerView.ViewHolder, RecyclerView) -> Boolean
) : RecyclerView.ItemDecoration() {

  constructor(
    context: Context,
    @DrawableRes horizontalDividerId: Int,
    includeSeparatorForHeader: (Int, RecyclerView.ViewHolder, RecyclerView.Adapter<*>) -> Boolean
  ) : this(context, horizontalDividerId, 0, { index, holder, parent -> parent.adapter?.let { includeSeparatorForHeader(index, holder, it) } == true })

  /**
   * The plain divider below each row for which [isVisible] answers true.
   */
  constructor(context: Context, isVisible: (Int, RecyclerView.ViewHolder, RecyclerView) -> Boolean) :
    this(context, R.drawable.divider_horizontal, 0, isVisible)

  /**
   * The plain divider below each row for which [shouldDraw] answers true, inset by
   * [horizontalPadding] dp at each side; [verticalPadding] and [includeTop] are kept for the
   * callers that give them.
   */
  constructor(
    context: Context,
    verticalPadding: Int,
    horizontalPadding: Int,
    includeTop: Boolean,
    shouldDraw: (Int, RecyclerView.ViewHolder, RecyclerView.Adapter<*>) -> Boolean
  ) : this(context, R.drawable.divider_horizontal, horizontalPadding.dip(context), { index, holder, parent ->
    parent.adapter?.let { shouldDraw(index, holder, it) } == true
  })

  private val divider = AppCompatResources.getDrawable(context, horizontalDividerId)

  private fun hasSeparator(view: View, parent: RecyclerView): Boolean {
    val holder = parent.getChildViewHolder(view) ?: return false
    val position = holder.bindingAdapterPosition
    return position != RecyclerView.NO_POSITION && isVisible(position, holder, parent)
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(0, 0, 0, if (hasSeparator(view, parent)) divider?.intrinsicHeight ?: 0 else 0)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val drawable = divider ?: return
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      if (!hasSeparator(child, parent)) continue
      drawable.setBounds(parent.paddingLeft + horizontalPadding, child.bottom, parent.width - parent.paddingRight - horizontalPadding, child.bottom + drawable.intrinsicHeight)
      drawable.draw(canvas)
    }
  }
}
