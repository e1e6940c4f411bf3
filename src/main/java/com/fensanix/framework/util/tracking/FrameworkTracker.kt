package com.fensanix.framework.util.tracking

import android.app.Activity
import androidx.fragment.app.Fragment
import com.fensanix.framework.di.FrameworkModule

/**
 * Reports the page on screen to the app's default tracker, named by its class.
 */
object FrameworkTracker {

  fun currentPage(fragment: Fragment) = currentPage(fragment.javaClass.simpleName)

  fun currentPage(activity: Activity) = currentPage(activity.javaClass.simpleName)

  private fun currentPage(name: String) {
    FrameworkModule.defaultTracker?.currentPage(name)
  }
}
