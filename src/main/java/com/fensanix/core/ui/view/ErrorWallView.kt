package com.fensanix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.fensanix.api.ApiResponse
import com.fensanix.core.ui.R

/**
 * Stands in for a screen's content when loading it failed: the error's message and, when there is
 * a retry, a retry button. Hidden until an error is set.
 */
class ErrorWallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val message = TextView(context)
    private val retryButton = Button(context)
    private var action: (() -> Unit)? = null
    private var retry: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isVisible = false
        retryButton.setText(R.string.error_retry)
        retryButton.setOnClickListener { retry?.invoke() }
        addView(message)
        addView(retryButton)
    }

    /**
     * The retry of every error set without one of its own.
     */
    fun setAction(action: () -> Unit) {
        this.action = action
    }

    /**
     * Shows the server's message, or a general one when it sent none. The button runs [retry], or
     * else the action set with setAction, and is hidden when there is neither.
     */
    fun setError(error: ApiResponse.Error, retry: (() -> Unit)? = null) {
        this.retry = retry ?: action
        message.text = error.error ?: context.getString(R.string.error_generic)
        retryButton.isVisible = this.retry != null
        isVisible = true
    }

    fun clearError() {
        isVisible = false
    }
}
