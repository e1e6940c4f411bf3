package com.fensanix

import android.content.pm.ShortcutInfo
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * An application with only the framework component, for tests of the layers below the app's
 * start: framework() answers, nothing else is built.
 */
class TestFrameworkApplication : BaseFrameworkApplication() {
    override val frameworkModule = FrameworkModule()

    override fun initFrameworkComponent() {
        frameworkComponent = DaggerFrameworkComponent.builder().context(this).framework(frameworkModule).build()
    }

    override fun initComponents() = Unit
    override fun loadAppConfig() = Unit
    override fun updateAppConfig() = Unit
    override fun setup() = Unit
    override fun setupModules(modules: List<UiModule>) = Unit
    override fun setupNavigation(overlay: Map<Int, MenuItem>) = Unit
    override fun setupAboutItems(items: List<AboutItem>) = Unit
    override fun setupAppShortcuts(shortcuts: List<ShortcutInfo>) = Unit
}
