package com.fensanix.di

import com.fensanix.notifications.di.NotificationModule

/**
 * The notifications as this app provides them: the module's own travel-updates settings.
 */
class AppNotificationModule : NotificationModule()
