package com.fensanix.framework.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A dialog that shows a spinner and a message while work runs, and cannot be cancelled by the user.
 */
class CustomProgressDialog(context: Context, message: String) : Dialog(context) {

    private val handler = Handler(Looper.getMainLooper())
    private var timeout: Runnable? = null

    init {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                setPadding(padding, 0, 0, 0)
            })
        })
    }

    /**
     * Shows the dialog; when it is still showing after [millis], it is dismissed and onTimeout runs.
     */
    fun showWithTimeout(millis: Long = TIMEOUT, onTimeout: () -> Unit) {
        show()
        timeout = Runnable {
            if (isShowing) {
                dismiss()
                onTimeout()
            }
        }.also { handler.postDelayed(it, millis) }
    }

    override fun dismiss() {
        timeout?.let { handler.removeCallbacks(it) }
        super.dismiss()
    }

    companion object {
        const val TIMEOUT = 60_000L
    }
}
