package com.fensanix.features.favourites.ui.adapter

import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject

/**
 * The favourites list's rows, with the travel-updates prompt.
 */
class FavouritesAdapter @Inject constructor(
    private val features: Map<ConfigFeatureKey, Boolean>,
    private val notificationListPromptProvider: NotificationListPromptProvider,
)
