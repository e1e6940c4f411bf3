package com.fensanix.framework.util

import android.content.Context
import android.view.View
import androidx.preference.PreferenceManager
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.R
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The framework's own rows of the settings list. A null row is left out of the list.
 */
object ExtraAboutItems {

  fun getAppVersionAboutItem(version: String): AboutItem? =
    AboutItem(title = str(R.string.about_app_version)).apply { additionalInfo = version }

  // This build records no git hash.
  fun getGitHashAboutItem(): AboutItem? = null

  fun getAppPackageAboutItem(): AboutItem? = BaseFrameworkApplication.application?.let {
    AboutItem(title = str(R.string.about_app_package)).apply { additionalInfo = it.packageName }
  }

  // The heartbeat state is held by ticketing, not the framework.
  fun getHeartbeatStateAboutItem(): AboutItem? = null

  /**
   * Tapping the row clears the default shared preferences.
   */
  fun getPreferenceClearerAboutItem(context: Context): AboutItem? =
    AboutItem(title = str(R.string.about_clear_preferences)).apply {
      listener = View.OnClickListener {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
      }
    }

  // Screenshot mode and the remote config are held by the config module, not the framework.
  fun getScreenshotModeAboutItem(context: Context): AboutItem? = null

  fun getConfigAboutItem(context: Context): AboutItem? = null

  fun getClearConfigAboutItem(context: Context): AboutItem? = null
}
