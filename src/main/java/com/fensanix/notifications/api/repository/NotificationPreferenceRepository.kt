package com.fensanix.notifications.api.repository

import android.content.Context
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.notifications.NotificationsApiService
import com.fensanix.api.features.user.terms.UserPreferenceApiService
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.framework.di.AppContext
import com.fensanix.framework.di.SharedAppScope
import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate
import com.fensanix.notifications.api.preference.PushNotificationPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The user's travel-updates choices: whether they are on, and whether the prompt that offers them
 * was dismissed.
 */
@Singleton
class NotificationPreferenceRepository @Inject constructor(
    @AppContext private val context: Context,
    @HalApi private val notificationsApi: NotificationsApiService,
    @HalApi private val userPreferenceApi: UserPreferenceApiService,
    private val userRepository: UserRepository,
    private val messagingDelegate: FirebaseMessagingDelegate,
    private val preferences: PushNotificationPreferences,
    @SharedAppScope private val scope: CoroutineScope
) {

    fun getTravelUpdatesEnabled(): Boolean = preferences.travelUpdatesEnabled

    fun getTravelUpdatesDismissed(): Boolean = preferences.travelUpdatesDismissed

    /**
     * Turns the travel updates on or off; either answer to the prompt puts it away.
     */
    fun setTravelUpdatesEnabled(enabled: Boolean) {
        preferences.travelUpdatesEnabled = enabled
        preferences.travelUpdatesDismissed = true
    }

    fun dismissTravelUpdates() {
        preferences.travelUpdatesDismissed = true
    }
}
