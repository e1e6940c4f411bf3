package com.fensanix.framework.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs on; tests may replace them.
 */
object DispatcherDelegate {
  var default: CoroutineDispatcher = Dispatchers.Default
  var main: CoroutineDispatcher = Dispatchers.Main
}
