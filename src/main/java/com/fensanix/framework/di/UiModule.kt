package com.fensanix.framework.di

import android.content.Context
import com.fensanix.framework.ui.AboutItem

/**
 * A feature's entry in the app: the application registers it and initialises it at start.
 */
abstract class UiModule(context: Context) {

  open fun initialise() { }

  open fun aboutItem(): List<AboutItem> = emptyList()
}
