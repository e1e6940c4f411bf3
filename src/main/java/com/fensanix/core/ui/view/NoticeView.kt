package com.fensanix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A notice: a line of text drawn on the screen's surface. Only the demo screen (activity_demo_ui) shows it.
 */
class NoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
