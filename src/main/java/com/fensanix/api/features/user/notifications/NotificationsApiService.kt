package com.fensanix.api.features.user.notifications

/**
 * The signed-in user's notification settings at the server. It holds the calls the app makes.
 */
interface NotificationsApiService
