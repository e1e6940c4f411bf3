package com.fensanix.framework.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A status label: its text, and its state (error, warning or success) as the view's tag for
 * styles and checks.
 */
class StatusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  AppCompatTextView(context, attrs) {

  sealed class Status(val text: String) {
    class Error(text: String) : Status(text)
    class Warning(text: String) : Status(text)
    class Success(text: String) : Status(text)
  }

  var status: Status? = null
    private set

  fun setStatus(status: Status) {
    this.status = status
    text = status.text
  }
}
