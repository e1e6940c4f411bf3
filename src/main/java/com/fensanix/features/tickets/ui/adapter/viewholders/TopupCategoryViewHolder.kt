/*
 * Binds a topup category tile: its name, an image taken from the category's link, and a tap that
 * opens the category's topups. The tap carries whether the list was reached from a gift.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.tickets.TopupCategory
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ListTopupsCategoryBinding

/**
 * A topup category: its image and name; a tap opens its topups.
 */
class TopupCategoryViewHolder(private val picassoDelegate: PicassoDelegate, view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupsCategoryBinding.bind(view)

    fun bind(category: TopupCategory, root: Boolean, fromGift: Boolean) {
        binding.categoryTitle.text = category.name
        // This stops any pending load for the recycled view's previous category before the new
        // image is chosen.
        picassoDelegate.cancel(binding.categoryImage)
        // With no href here (null or empty), the tile shows the group indicator drawable directly.
        // Otherwise that same drawable is the placeholder while the image loads.
        val image = category.links.single?.href
        if (image.isNullOrEmpty()) binding.categoryImage.setImageResource(R.drawable.indicator_ticket_group)
        else picassoDelegate.loadImage(url = image, imageView = binding.categoryImage, placeholder = R.drawable.indicator_ticket_group)
        itemView.setOnClickListener {
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createTopupsIntent(it.context, category.href, fromGift)?.launch(it.context)
        }
    }
}
