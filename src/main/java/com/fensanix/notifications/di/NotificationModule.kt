/*
 * Dagger module that binds the notification settings UI to TravelUpdatesUiModule and creates the
 * HalApi-qualified notifications API from Retrofit. It also supplies single
 * FirebaseMessagingDelegate and PermissionFlow instances. The class and every method are open, so
 * a subclass passed to the component builder can replace any of these.
 */
package com.fensanix.notifications.di

import android.content.Context
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.notifications.NotificationsApiService
import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository
import dagger.Module
import dagger.Provides
import dev.shreyaspatil.permissionFlow.PermissionFlow
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
open class NotificationModule {

    @Provides @Singleton
    open fun providesNotificationUiModule(context: Context, repository: NotificationPreferenceRepository): NotificationUiModule =
        TravelUpdatesUiModule(context, repository)

    @Provides @Singleton @HalApi
    open fun providesServerNotificationPreferenceApi(@HalApi retrofit: Retrofit): NotificationsApiService =
        retrofit.create(NotificationsApiService::class.java)

    @Provides @Singleton
    open fun providesFirebaseMessagingDelegate() = FirebaseMessagingDelegate()

    @Provides @Singleton
    open fun providesPermissionFlow(): PermissionFlow = PermissionFlow.getInstance()
}
