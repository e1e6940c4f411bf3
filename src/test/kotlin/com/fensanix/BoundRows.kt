package com.fensanix

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's row at [position] as its adapter creates and binds it, whether it is laid out or not.
 */
fun RecyclerView.boundRow(position: Int): View = adapter!!.let { adapter ->
    adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/**
 * Every row of the list, each as [boundRow] gives it.
 */
fun RecyclerView.boundRows(): List<View> = (0 until adapter!!.itemCount).map(::boundRow)
