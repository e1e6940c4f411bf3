/*
 * Binds one reward row through a view binding made once per holder. Each bind rewrites the title,
 * partner, distance and click listener, so a recycled holder shows only the new reward.
 */
package com.fensanix.features.rewards.ui.adapter.viewholder

import android.location.Location
import android.view.View
import androidx.core.view.isVisible
import com.fensanix.api.features.content.Reward
import com.fensanix.events.databinding.ListRewardBinding
import com.fensanix.features.common.adapter.viewholder.WhatsOnViewHolder
import com.fensanix.features.rewards.di.RewardsUiModule
import com.fensanix.framework.util.asDistanceString
import com.fensanix.framework.util.highlight
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.mapping.ui.util.distanceTo

/**
 * A reward: its title, its partner and, with the user's location, how far away it is. A tap opens
 * its details.
 */
class RewardViewHolder(private val uiModule: RewardsUiModule, itemView: View) : WhatsOnViewHolder(itemView) {

    private val binding = ListRewardBinding.bind(itemView)

    fun bind(reward: Reward, filter: String, userLocation: Location?) {
        binding.rewardTitle.text = reward.title
        // Comes after the text is set, since the highlight works on the title just written.
        binding.rewardTitle.highlight(filter)
        binding.rewardPartner.setTextWithVisibility(reward.partner)
        // With no user location the distance is 0f and the view is hidden; a computed distance of
        // exactly 0 is hidden the same way.
        val distance = userLocation?.let { reward.location.distanceTo(it) } ?: 0f
        binding.rewardDistance.isVisible = distance > 0f
        binding.rewardDistance.text = distance.asDistanceString()
        itemView.setOnClickListener {
            it.context.startActivity(uiModule.createRewardDetailsIntent(it.context, reward, userLocation))
        }
    }
}
