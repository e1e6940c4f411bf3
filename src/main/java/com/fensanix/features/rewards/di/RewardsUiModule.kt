/*
 * Plugs the rewards feature into the framework's UI module. RewardsActivity is the entry screen,
 * and both the drawer item and matching deep links lead to it. A single reward opens in the shared
 * what's-on details screen instead of a rewards-specific one.
 */
package com.fensanix.features.rewards.di

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.fensanix.api.features.content.Reward
import com.fensanix.events.R
import com.fensanix.features.attractions.ui.activity.WhatsOnDetailsActivity
import com.fensanix.features.rewards.ui.activity.RewardsActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

class RewardsUiModule(context: Context) : UiModule(context) {
    override val entryClass: Class<out AppCompatActivity> = RewardsActivity::class.java

    override fun navigationItem(): MenuItem? =
        FeatureMenuItem(
            order = 70,
            id = R.id.menu_rewards,
            title = R.string.rewards_title,
            icon = R.drawable.ic_nav_rewards,
            activity = entryClass
        )

    /**
     * Reward details open in the what's-on details screen. The location extra is added only when
     * one is given.
     */
    fun createRewardDetailsIntent(context: Context, reward: Reward, location: Location? = null): Intent {
        return Intent(context, WhatsOnDetailsActivity::class.java).apply {
            // This putExtra call needs a Parcelable or Serializable overload, so Reward must be
            // one of those types for this to compile.
            putExtra("content", reward)
            location?.also { putExtra("user_location", it) }
        }
    }

    override fun handleDeepLink(context: Context, uri: Uri): Intent? {
        // A null path becomes an empty string and falls through to the base class. Any path with
        // this prefix matches, so /rewards/42 and /rewardsfoo both open the root screen.
        return if (uri.path.orEmpty().startsWith("/rewards")) {
            createRootIntent(context)
        } else {
            super.handleDeepLink(context, uri)
        }
    }
}
