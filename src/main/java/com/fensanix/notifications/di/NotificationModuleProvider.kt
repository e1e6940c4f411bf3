package com.fensanix.notifications.di

import android.content.Context

/**
 * Implemented by the Application, which holds the notification module and builds its component.
 */
interface NotificationModuleProvider {

    var notificationModule: NotificationModule

    var notificationComponent: NotificationComponent?

    fun initNotificationComponent()

    fun initNotificationModule(): NotificationModule = notificationModule
}

fun Context.notificationComponent(): NotificationComponent = checkNotNull((applicationContext as NotificationModuleProvider).notificationComponent) {
    "The notification component is built in initNotificationComponent"
}
