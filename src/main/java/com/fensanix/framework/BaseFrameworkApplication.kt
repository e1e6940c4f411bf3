package com.fensanix.framework

import android.app.Application
import android.content.pm.ShortcutInfo
import com.fensanix.framework.di.FrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * The Application every operator app extends. onCreate builds the framework component, so
 * framework() answers before the app builds its own components.
 */
abstract class BaseFrameworkApplication : Application() {

  abstract val frameworkModule: FrameworkModule

  var frameworkComponent: FrameworkComponent? = null

  abstract fun initFrameworkComponent()

  abstract fun initComponents()

  abstract fun loadAppConfig()

  abstract fun updateAppConfig()

  abstract fun setup()

  abstract fun setupModules(modules: List<UiModule>)

  abstract fun setupNavigation(overlay: Map<Int, MenuItem>)

  abstract fun setupAboutItems(items: List<AboutItem>)

  abstract fun setupAppShortcuts(shortcuts: List<ShortcutInfo>)

  open fun postCreate() { }

  override fun onCreate() {
    super.onCreate()
    application = this
    initFrameworkComponent()
  }

  companion object {
    internal var application: BaseFrameworkApplication? = null
  }
}

/**
 * The framework component of the running application.
 */
fun framework(): FrameworkComponent = checkNotNull(BaseFrameworkApplication.application?.frameworkComponent) {
  "The framework component is built in BaseFrameworkApplication.onCreate"
}
