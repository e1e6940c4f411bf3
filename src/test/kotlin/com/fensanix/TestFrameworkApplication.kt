/*
 * Gives Robolectric tests an application whose only buildable dependency graphs are the framework,
 * config and API components. Each is built by its init override from the module held in a field
 * here. Every other component hook, and every config-loading and setup hook, does nothing, so the
 * other component fields keep their null defaults unless a test assigns them. The lateinit modules
 * must be assigned by a test before anything reads them or builds from them.
 */
package com.fensanix

import android.content.pm.ShortcutInfo
import com.fensanix.api.di.ApiComponent
import com.fensanix.api.di.ApiModule
import com.fensanix.api.di.ApiModuleProvider
import com.fensanix.api.di.DaggerApiComponent
import com.fensanix.config.di.ConfigComponent
import com.fensanix.config.di.ConfigModule
import com.fensanix.config.di.ConfigModuleProvider
import com.fensanix.config.di.DaggerConfigComponent
import com.fensanix.di.AppApiModule
import com.fensanix.features.checkout.di.Checkout2Component
import com.fensanix.features.checkout.di.Checkout2Module
import com.fensanix.features.checkout.di.Checkout2ModuleProvider
import com.fensanix.events.di.EventsComponent
import com.fensanix.events.di.EventsModule
import com.fensanix.events.di.EventsModuleProvider
import com.fensanix.core.data.di.CoreDataComponent
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModuleProvider
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.moose.di.MooseComponent
import com.fensanix.moose.di.MooseModule
import com.fensanix.moose.di.MooseModuleProvider
import com.fensanix.notifications.di.NotificationComponent
import com.fensanix.notifications.di.NotificationModule
import com.fensanix.notifications.di.NotificationModuleProvider
import com.fensanix.user.di.UserComponent
import com.fensanix.user.di.UserModule
import com.fensanix.user.di.UserModuleProvider
import com.fensanix.puffin.di.PuffinComponent
import com.fensanix.puffin.di.PuffinModule
import com.fensanix.puffin.di.PuffinModuleProvider

/**
 * An application with only the framework component, for tests of the layers below the app's
 * start: framework() answers, nothing else is built. Tests that need the config or the network
 * features' component set them here.
 */
class TestFrameworkApplication : BaseFrameworkApplication(), ConfigModuleProvider, MooseModuleProvider,
    ApiModuleProvider, Checkout2ModuleProvider,
    UserModuleProvider, EventsModuleProvider, NotificationModuleProvider,
        CoreDataModuleProvider, PuffinModuleProvider {
    /**
     * Only initFrameworkComponent reads it. As a val, it stays the same module for the
     * application's whole life.
     */
    override val frameworkModule = FrameworkModule()

    /**
     * Nothing here assigns it, so initConfigComponent throws UninitializedPropertyAccessException
     * unless a test sets configModule first.
     */
    override lateinit var configModule: ConfigModule
    override var configComponent: ConfigComponent? = null
    override var mooseComponent: MooseComponent? = null
    /**
     * Defaults to the app's own AppApiModule. A test can swap in another module, but only a swap
     * made before initApiComponent runs reaches the built component.
     */
    override var apiModule: ApiModule = AppApiModule()
    override var apiComponent: ApiComponent? = null
    override val checkout2Module = Checkout2Module()
    /**
     * Never assigned here, so reading it before a test sets it throws.
     */
    override lateinit var checkout2Component: Checkout2Component
    override var userModule = UserModule()
    override var userComponent: UserComponent? = null
    override var eventsModule = EventsModule()
    override var eventsComponent: EventsComponent? = null
    override var notificationModule = NotificationModule()
    override var notificationComponent: NotificationComponent? = null
    override var coreDataModule = CoreDataModule()
    override var coreDataComponent: CoreDataComponent? = null
    /**
     * initPuffinComponent ignores it, so it stays unset unless a test assigns it, and reading it
     * unset throws.
     */
    override lateinit var puffinModule: PuffinModule
    override var puffinComponent: PuffinComponent? = null
    override var mooseModule = MooseModule()

    override fun initFrameworkComponent() {
        // Binds this application as the graph's context and replaces any earlier
        // frameworkComponent each time it is called.
        frameworkComponent = DaggerFrameworkComponent.builder().context(this).framework(frameworkModule).build()
    }

    override fun initConfigComponent() {
        // Reads configModule at call time, so the module a test assigned last is the one built
        // into the graph.
        configComponent = DaggerConfigComponent.builder().context(this).config(configModule).build()
    }

    override fun initApiComponent() {
        // Same pattern for the API graph: apiModule is read when this runs, not when the field was
        // first set.
        apiComponent = DaggerApiComponent.builder().context(this).api(apiModule).build()
    }

    /**
     * These component hooks are empty, so the moose, user, events, notification, core-data and
     * puffin components stay null.
     */
    override fun initMooseComponent() = Unit
    override fun initUserComponent() = Unit
    override fun initEventsComponent() = Unit
    override fun initNotificationComponent() = Unit
    override fun initCoreDataComponent() = Unit
    override fun initPuffinComponent() = Unit
    /**
     * The app-level hooks are empty too: nothing is built in bulk, no config is loaded or updated,
     * and no UI modules, navigation, about items or shortcuts are registered.
     */
    override fun initComponents() = Unit
    override fun loadAppConfig() = Unit
    override fun updateAppConfig() = Unit
    override fun setup() = Unit
    override fun setupModules(modules: List<UiModule>) = Unit
    override fun setupNavigation(overlay: Map<Int, MenuItem>) = Unit
    override fun setupAboutItems(items: List<AboutItem>) = Unit
    override fun setupAppShortcuts(shortcuts: List<ShortcutInfo>) = Unit
}
