package com.fensanix.framework.util

import android.view.View
import androidx.annotation.StringRes
import com.fensanix.api.ApiResponse
import com.fensanix.framework.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the app's snackbars. Material's own manager queues them: a new one shows once the one on
 * screen is gone.
 */
object SnackbarUtils {

  enum class Style { Neutral, Success, Error }

  /**
   * A snackbar with the message and an action that dismisses it (or runs [onAction]).
   */
  fun queueSnackbar(
    view: View,
    message: String,
    action: String,
    snackbarStyle: Style = Style.Neutral,
    duration: Int = Snackbar.LENGTH_LONG,
    onAction: () -> Unit = {}
  ): Snackbar = Snackbar.make(view, message, duration).apply {
    setAction(action) { onAction() }
    if (snackbarStyle == Style.Error) {
      setBackgroundTint(MaterialColors.getColor(view, com.google.android.material.R.attr.colorError))
      setTextColor(MaterialColors.getColor(view, com.google.android.material.R.attr.colorOnError))
      setActionTextColor(MaterialColors.getColor(view, com.google.android.material.R.attr.colorOnError))
    }
    show()
  }

  private var current: Snackbar? = null

  /**
   * A snackbar with the message alone.
   */
  fun queueSnackbar(view: View, message: String, snackbarStyle: Style): Snackbar =
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
      if (snackbarStyle == Style.Error) {
        setBackgroundTint(MaterialColors.getColor(view, com.google.android.material.R.attr.colorError))
        setTextColor(MaterialColors.getColor(view, com.google.android.material.R.attr.colorOnError))
      }
      current = this
      show()
    }

  /**
   * A snackbar with the string; forceShow dismisses the one on screen first.
   */
  fun queueSnackbar(view: View, @StringRes message: Int, style: Style = Style.Neutral, forceShow: Boolean = false): Snackbar {
    if (forceShow) current?.dismiss()
    return queueSnackbar(view, view.context.getString(message), style)
  }
}

/**
 * Tells of the error in a snackbar on the view; with a retry, its action reruns it.
 */
fun ApiResponse.Error.showSnackbar(view: View, retry: (() -> Unit)? = null) {
  val message = error ?: view.context.getString(R.string.error_generic)
  if (retry == null) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
  } else {
    SnackbarUtils.queueSnackbar(view, message, view.context.getString(R.string.error_retry), SnackbarUtils.Style.Error, onAction = retry)
  }
}
