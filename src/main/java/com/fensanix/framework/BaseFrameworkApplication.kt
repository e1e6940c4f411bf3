package com.fensanix.framework

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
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
    // The theme the user chose in the settings (DarkThemeAboutItem), or the system's: applied now
    // and whenever the choice changes.
    val preferences = PreferenceManager.getDefaultSharedPreferences(this)
    applyDarkMode(preferences)
    preferences.registerOnSharedPreferenceChangeListener(darkModeListener)
    initFrameworkComponent()
  }

  // Held here: the preferences keep only a weak reference to their listeners.
  private val darkModeListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
    if (key == DARK_MODE) applyDarkMode(preferences)
  }

  private fun applyDarkMode(preferences: SharedPreferences) {
    AppCompatDelegate.setDefaultNightMode(preferences.getInt(DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
  }

  companion object {
    internal var application: BaseFrameworkApplication? = null

    private const val DARK_MODE = "dark_mode"

    /**
     * Turns a feature's title into the text the drawer and the start-screen choice show.
     */
    var FEATURE_TITLE_PROCESSOR: (String) -> CharSequence? = { it }
  }
}

/**
 * The framework component of the running application.
 */
fun framework(): FrameworkComponent = checkNotNull(BaseFrameworkApplication.application?.frameworkComponent) {
  "The framework component is built in BaseFrameworkApplication.onCreate"
}
