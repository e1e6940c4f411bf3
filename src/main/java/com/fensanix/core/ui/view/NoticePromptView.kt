package com.fensanix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A prompt row whose text comes from the layout's child views; tapping it runs its action.
 */
class NoticePromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setActionClick(action: (View) -> Unit) = setOnClickListener(action)
}
