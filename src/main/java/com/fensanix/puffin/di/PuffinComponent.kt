/*
 * Dagger builds the app-wide singleton graph from the listed modules plus the modules PuffinModule
 * includes, and hands its bindings to code that cannot use constructor injection. A caller gets a
 * Builder, must supply the Android Context through context(), may pass module instances, then
 * calls build(). Dagger throws on build() if the Context was never bound. The provision methods
 * expose configuration maps, heartbeat and notification state, per-feature UI modules and feature
 * components, so feature code takes its shared singletons from this one graph.
 */
package com.fensanix.puffin.di

import android.content.Context

import com.fensanix.api.di.ApiModule
import com.fensanix.api.preference.HeartbeatPreferences
import com.fensanix.api.repository.HeartbeatRepository
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigSettingModuleKey
import com.fensanix.config.api.ConfigSettingsKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.contactless.di.ContactlessComponent
import com.fensanix.features.contactless.di.ContactlessUiModule
import com.fensanix.features.coverage.di.CoverageComponent
import com.fensanix.features.coverage.di.CoverageUiModule
import com.fensanix.features.permits.di.PermitsComponent
import com.fensanix.features.permits.di.PermitsUiModule
import com.fensanix.features.subscriptions.di.SubscriptionsComponent
import com.fensanix.features.subscriptions.di.SubscriptionsUiModule
import com.fensanix.features.tickets.api.preferences.NotificationPreferences
import com.fensanix.features.tickets.di.TicketsComponent
import com.fensanix.features.tickets.di.TicketsUiModule
import com.fensanix.features.verification.di.VerificationComponent
import com.fensanix.features.verification.di.VerificationUiModule
import com.fensanix.features.vouchers.di.VouchersComponent
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.puffin.ui.widget.tickets.TicketWidgetConfigureActivity
import com.fensanix.puffin.ui.widget.tickets.TicketWidgetProvider

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ApiModule::class,
        ConfigModule::class,
        CoreDataModule::class,

        PuffinModule::class
    ]
)
interface PuffinComponent {
    @Component.Builder
    interface Builder {
        fun build(): PuffinComponent
        fun framework(frameworkModule: FrameworkModule): Builder
        fun config(config: ConfigModule): Builder
        fun api(api: ApiModule): Builder
        fun coreData(coreUserModule: CoreDataModule): Builder
        fun puffin(puffinModule: PuffinModule): Builder
        /**
         * Binds the given Context directly into the graph; every provider that takes a Context
         * receives this instance.
         */
        @BindsInstance fun context(context: Context): Builder
    }

    /**
     * Android creates the activity and the widget provider itself, so these fill their injected
     * members after creation instead of constructing them.
     */
    fun inject(activity: TicketWidgetConfigureActivity)
    fun inject(widget: TicketWidgetProvider)

    @Named("Puffin") fun apis(): Map<ConfigApiKey, String>
    @Named("Puffin") fun features(): Map<ConfigFeatureKey, Boolean>
    @Named("Puffin") fun settings(): Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>>
    @Named("Puffin") fun tokens(): Map<ConfigTokenKey, String>
    fun context(): Context
    fun heartbeatRepository(): HeartbeatRepository
    fun heartbeatPreferences(): HeartbeatPreferences
    fun notificationPreferences(): NotificationPreferences

    fun coverageUiModule(): CoverageUiModule
    fun coverageComponent(): CoverageComponent

    fun permitsUiModule(): PermitsUiModule
    fun permitsComponent(): PermitsComponent

    fun ticketsUiModule(): TicketsUiModule
    /**
     * Tickets is exposed as a builder rather than a built component, so the caller configures it
     * and builds it itself.
     */
    fun getTicketsComponentBuilder(): TicketsComponent.Builder

    fun verificationUiModule(): VerificationUiModule
    fun verificationComponent(): VerificationComponent

    fun vouchersUiModule(): VouchersUiModule
    fun vouchersComponent(): VouchersComponent

    fun subscriptionsUiModule(): SubscriptionsUiModule
    fun subscriptionsComponent(): SubscriptionsComponent

    fun contactlessUiModule(): ContactlessUiModule
    fun contactlessComponent(): ContactlessComponent

    fun picassoDelegate(): PicassoDelegate
}
