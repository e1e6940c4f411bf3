package com.fensanix.framework.ui.navigationdrawer.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A drawer entry that opens a web address, read when the entry is tapped.
 */
class LinkItem(val url: () -> String) : MenuItem() {
  @DrawableRes var extraIconRes: Int = 0

  @StringRes var extraIconDescription: Int = 0
}
