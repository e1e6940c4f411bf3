package com.fensanix

import android.content.pm.ShortcutInfo
import com.fensanix.config.di.ConfigComponent
import com.fensanix.config.di.ConfigModule
import com.fensanix.config.di.ConfigModuleProvider
import com.fensanix.config.di.DaggerConfigComponent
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
import com.fensanix.moose.di.MooseModuleProvider
import com.fensanix.puffin.di.PuffinComponent
import com.fensanix.puffin.di.PuffinModule
import com.fensanix.puffin.di.PuffinModuleProvider

/**
 * An application with only the framework component, for tests of the layers below the app's
 * start: framework() answers, nothing else is built. Tests that need the config or the network
 * features' component set them here.
 */
class TestFrameworkApplication : BaseFrameworkApplication(), ConfigModuleProvider, MooseModuleProvider,
    CoreDataModuleProvider, PuffinModuleProvider {
    override val frameworkModule = FrameworkModule()

    override lateinit var configModule: ConfigModule
    override var configComponent: ConfigComponent? = null
    override var mooseComponent: MooseComponent? = null
    override var coreDataModule = CoreDataModule()
    override var coreDataComponent: CoreDataComponent? = null
    override lateinit var puffinModule: PuffinModule
    override var puffinComponent: PuffinComponent? = null

    override fun initFrameworkComponent() {
        frameworkComponent = DaggerFrameworkComponent.builder().context(this).framework(frameworkModule).build()
    }

    override fun initConfigComponent() {
        configComponent = DaggerConfigComponent.builder().context(this).config(configModule).build()
    }

    override fun initMooseComponent() = Unit
    override fun initCoreDataComponent() = Unit
    override fun initPuffinComponent() = Unit
    override fun initComponents() = Unit
    override fun loadAppConfig() = Unit
    override fun updateAppConfig() = Unit
    override fun setup() = Unit
    override fun setupModules(modules: List<UiModule>) = Unit
    override fun setupNavigation(overlay: Map<Int, MenuItem>) = Unit
    override fun setupAboutItems(items: List<AboutItem>) = Unit
    override fun setupAppShortcuts(shortcuts: List<ShortcutInfo>) = Unit
}
