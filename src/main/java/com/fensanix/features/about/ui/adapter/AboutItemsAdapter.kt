package com.fensanix.features.about.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.R
import com.fensanix.framework.ui.AboutItem

/**
 * One row per settings item: the item's own view when it gives one, else its title and
 * additional info; a tap goes to the item's listener.
 */
class AboutItemsAdapter : RecyclerView.Adapter<AboutItemsAdapter.Holder>() {

    private var items: List<AboutItem> = emptyList()

    fun submit(items: List<AboutItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    // Items that draw themselves each get their own view type, the rest share the plain row.
    override fun getItemViewType(position: Int) = if (items[position].viewType != null) position + 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = items.getOrNull(viewType - 1)?.viewType?.invoke(parent)
            ?: LayoutInflater.from(parent.context).inflate(R.layout.list_about_item, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binder = item.viewBinder
        if (binder != null) {
            binder(holder.itemView, item)
        } else {
            holder.itemView.findViewById<TextView>(R.id.title)?.text = item.title
            holder.itemView.findViewById<TextView>(R.id.additional_info)?.apply {
                text = item.additionalInfo
                visibility = if (item.additionalInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        val listener = item.listener
        holder.itemView.setOnClickListener(listener?.let {
            View.OnClickListener { view ->
                item.invalidate(view.context)
                listener.onClick(view)
            }
        })
        holder.itemView.isClickable = listener != null
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
