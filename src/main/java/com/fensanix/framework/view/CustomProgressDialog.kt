package com.fensanix.framework.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.fensanix.framework.util.dip

/**
 * A modal spinner with a message, shown while a request the user waits on runs.
 */
class CustomProgressDialog(context: Context, message: String) : AppCompatDialog(context) {

  private val handler = Handler(Looper.getMainLooper())

  init {
    setCancelable(false)
    val padding = 24.dip(context)
    setContentView(LinearLayout(context).apply {
      gravity = Gravity.CENTER_VERTICAL
      setPadding(padding, padding, padding, padding)
      addView(ProgressBar(context))
      addView(TextView(context).apply {
        text = message
        setPadding(padding, 0, 0, 0)
      })
    })
  }

  /**
   * Shows the dialog; if it is still showing after [timeoutMillis], it is dismissed and
   * [onTimeout] runs.
   */
  fun showWithTimeout(timeoutMillis: Long = TIMEOUT, onTimeout: () -> Unit) {
    show()
    handler.postDelayed({
      if (isShowing) {
        dismiss()
        onTimeout()
      }
    }, timeoutMillis)
  }

  override fun dismiss() {
    handler.removeCallbacksAndMessages(null)
    super.dismiss()
  }

  private companion object {
    const val TIMEOUT = 60_000L
  }
}
