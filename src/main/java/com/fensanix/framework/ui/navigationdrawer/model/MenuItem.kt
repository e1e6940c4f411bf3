package com.fensanix.framework.ui.navigationdrawer.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the navigation drawer, shown by ascending order.
 */
abstract class MenuItem {
  var order: Int = 0

  @DrawableRes var iconRes: Int = 0

  @StringRes var title: Int = 0
}
