package com.fensanix.framework.util

import android.view.View
import com.fensanix.api.ApiResponse
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.locales.str
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the app's snackbars. Material's own manager queues them: a new one shows once the one on
 * screen is gone.
 */
object SnackbarUtils {

  enum class Style { Neutral, Warning, Error }

  private val shown = mutableListOf<Snackbar>()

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
    shown += this
  }

  /**
   * A snackbar with the message, in the style given.
   */
  fun queueSnackbar(rootView: View, message: String, style: Style): Snackbar =
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).apply {
      if (style == Style.Error) {
        setBackgroundTint(MaterialColors.getColor(rootView, com.google.android.material.R.attr.colorError))
        setTextColor(MaterialColors.getColor(rootView, com.google.android.material.R.attr.colorOnError))
      }
      show()
      shown += this
    }

  /**
   * Dismisses every snackbar shown or waiting.
   */
  fun clearQueue() {
    shown.forEach { it.dismiss() }
    shown.clear()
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

fun ApiResponse.Error.showSnackbar(activity: BaseActivity, retry: (() -> Unit)? = null) = showSnackbar(activity.snackbar, retry)

/**
 * The server's message, or a general one when it sent none.
 */
fun ApiResponse.Error.getHumanString(): String = error ?: str(R.string.error_generic)
