package com.fensanix.features.tickets.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A topup's price options: a row of views. Only the demo screen (activity_demo_ui) shows it.
 */
class TopupPriceOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
