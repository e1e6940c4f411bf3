package com.fensanix.features.common.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the what's-on and rewards lists.
 */
abstract class WhatsOnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
