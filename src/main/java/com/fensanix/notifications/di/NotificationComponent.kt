/*
 * A singleton-scoped Dagger graph that joins the API, config, core-data and notification modules.
 * It hands out the settings UI module and the preference repository, and its builder takes the
 * application Context plus module instances.
 */
package com.fensanix.notifications.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The notifications graph (DaggerNotificationComponent builds it): the settings' UI module and
 * the travel-updates choices.
 */
@Singleton
@Component(modules = [ApiModule::class, ConfigModule::class, CoreDataModule::class, NotificationModule::class])
interface NotificationComponent {

    fun notificationUiModule(): NotificationUiModule

    fun notificationPreferenceRepository(): NotificationPreferenceRepository

    @Component.Builder
    interface Builder {

        /**
         * The Context is bound as an instance, so build() fails unless context() was called first;
         * providesNotificationUiModule receives this Context.
         */
        @BindsInstance
        fun context(context: Context): Builder

        fun api(api: ApiModule): Builder

        fun config(config: ConfigModule): Builder

        fun coreData(coreData: CoreDataModule): Builder

        fun notifications(notifications: NotificationModule): Builder

        fun build(): NotificationComponent
    }
}
