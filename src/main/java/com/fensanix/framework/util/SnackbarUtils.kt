package com.fensanix.framework.util

import android.view.View
import androidx.annotation.StringRes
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

  enum class Style { Neutral, Success, Warning, Error }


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
    queue += this
  }

  // The snackbars shown through the forms below, so clearQueue can take them all away.
  private val queue = mutableListOf<Snackbar>()

  fun queueSnackbar(rootView: View, message: String, style: Style = Style.Neutral, duration: Int = Snackbar.LENGTH_LONG) =
    queueSnackbar(rootView, message, null, null, style, duration)

  /**
   * With cancelCurrent, the snackbars already queued are taken away first.
   */
  fun queueSnackbar(
    view: View,
    message: String,
    actionText: String?,
    action: ((View) -> Unit)?,
    style: Style,
    duration: Int,
    cancelCurrent: Boolean = false
  ) {
    if (cancelCurrent) clearQueue()
    Snackbar.make(view, message, duration).apply {
      if (actionText != null && action != null) setAction(actionText, action)
      if (style != Style.Neutral) {
        val (background, text) = if (style == Style.Error) {
          com.google.android.material.R.attr.colorError to com.google.android.material.R.attr.colorOnError
        } else {
          com.google.android.material.R.attr.colorSecondary to com.google.android.material.R.attr.colorOnSecondary
        }
        setBackgroundTint(MaterialColors.getColor(view, background))
        setTextColor(MaterialColors.getColor(view, text))
        setActionTextColor(MaterialColors.getColor(view, text))
      }
      addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
          queue -= this@apply
        }
      })
      queue += this
      show()
    }
  }

  fun clearQueue() {
    queue.toList().forEach { it.dismiss() }
    queue.clear()
  }

  /**
   * A snackbar with the string; forceShow dismisses the one on screen first.
   */
  fun queueSnackbar(view: View, @StringRes message: Int, style: Style = Style.Neutral, forceShow: Boolean = false) {
    if (forceShow) clearQueue()
    queueSnackbar(view, view.context.getString(message), style)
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
