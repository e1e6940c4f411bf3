/*
 * Sets up the rewards RecyclerView, used as presenter(binding, adapter): a vertical linear layout
 * manager, without which the list lays out no rows, then the adapter.
 */
package com.fensanix.features.rewards.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.events.databinding.ActivityWhatsOnRewardsBinding
import com.fensanix.features.common.adapter.WhatsOnAdapter

/**
 * Puts the adapter in the rewards list.
 */
class RewardsUiPresenter {

    operator fun invoke(binding: ActivityWhatsOnRewardsBinding, adapter: WhatsOnAdapter) {
        binding.rewards.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rewards.adapter = adapter
    }
}
