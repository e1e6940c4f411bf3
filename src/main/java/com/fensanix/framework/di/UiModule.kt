package com.fensanix.framework.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * A feature's entry in the app: the application registers it and initialises it at start.
 */
abstract class UiModule(context: Context) {

  /**
   * The activity the feature opens at its root.
   */
  abstract val entryClass: Class<out AppCompatActivity>

  /**
   * The feature's drawer entry, or null when it has none.
   */
  open fun navigationItem(): MenuItem? = null

  open fun createRootIntent(context: Context): Intent = Intent(context, entryClass)

  /**
   * The intent that opens the link, or null when this feature does not handle it.
   */
  open fun handleDeepLink(context: Context, uri: Uri): Intent? = null

  open fun initialise() { }

  open fun aboutItem(): List<AboutItem> = emptyList()
}
