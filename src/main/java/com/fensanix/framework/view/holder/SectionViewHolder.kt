package com.fensanix.framework.view.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section heading row: its view is the heading's TextView.
 */
class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  fun bind(title: String) {
    (itemView as TextView).text = title
  }
}
