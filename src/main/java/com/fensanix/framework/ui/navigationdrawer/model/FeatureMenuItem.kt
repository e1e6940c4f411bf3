/*
 * Only FeatureMenuItem entries are kept when the drawer map is built, each placed under its id.
 */
package com.fensanix.framework.ui.navigationdrawer.model

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * A drawer entry that opens a feature's activity.
 */
class FeatureMenuItem(
  order: Int,
  @IdRes val id: Int,
  @StringRes title: Int,
  @DrawableRes icon: Int,
  val activity: Class<out Activity>?
) : MenuItem() {
  /**
   * Copies the constructor arguments into the inherited MenuItem fields.
   */
  init {
    this.order = order
    this.title = title
    iconRes = icon
  }
}
