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
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.moose.di.MooseComponent
import com.fensanix.moose.di.MooseModule
import com.fensanix.moose.di.MooseModuleProvider

/**
 * An application with only the framework component, for tests of the layers below the app's
 * start: framework() answers, nothing else is built. Tests that need the config or the network
 * features' component set them here.
 */
class TestFrameworkApplication : BaseFrameworkApplication(), ConfigModuleProvider, MooseModuleProvider,
    ApiModuleProvider, Checkout2ModuleProvider {
    override val frameworkModule = FrameworkModule()

    override lateinit var configModule: ConfigModule
    override var configComponent: ConfigComponent? = null
    override var mooseComponent: MooseComponent? = null
    override var apiModule: ApiModule = AppApiModule()
    override var apiComponent: ApiComponent? = null
    override val checkout2Module = Checkout2Module()
    override lateinit var checkout2Component: Checkout2Component
    override var mooseModule = MooseModule()

    override fun initFrameworkComponent() {
        frameworkComponent = DaggerFrameworkComponent.builder().context(this).framework(frameworkModule).build()
    }

    override fun initConfigComponent() {
        configComponent = DaggerConfigComponent.builder().context(this).config(configModule).build()
    }

    override fun initApiComponent() {
        apiComponent = DaggerApiComponent.builder().context(this).api(apiModule).build()
    }

    override fun initMooseComponent() = Unit
    override fun initComponents() = Unit
    override fun loadAppConfig() = Unit
    override fun updateAppConfig() = Unit
    override fun setup() = Unit
    override fun setupModules(modules: List<UiModule>) = Unit
    override fun setupNavigation(overlay: Map<Int, MenuItem>) = Unit
    override fun setupAboutItems(items: List<AboutItem>) = Unit
    override fun setupAppShortcuts(shortcuts: List<ShortcutInfo>) = Unit
}
