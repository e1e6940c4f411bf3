package com.fensanix.notifications.api.provider

import android.Manifest
import android.os.Build
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository
import dev.shreyaspatil.permissionFlow.PermissionFlow
import javax.inject.Inject

/**
 * Tells the lists whether to prompt for travel updates: they prompt while the updates can't reach
 * the user.
 */
class NotificationListPromptProvider @Inject constructor(
    @Config private val features: Map<ConfigFeatureKey, Boolean>,
    private val repository: NotificationPreferenceRepository,
    private val permissionFlow: PermissionFlow
) {

    /**
     * Whether the user has the travel updates on and the app may post them (from Android 13 on,
     * with the notification permission).
     */
    fun isPreferenceEnabled(): Boolean = repository.getTravelUpdatesEnabled() &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            permissionFlow.getPermissionState(Manifest.permission.POST_NOTIFICATIONS).isGranted)
}
