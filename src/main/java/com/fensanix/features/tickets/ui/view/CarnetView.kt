package com.fensanix.features.tickets.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.fensanix.api.features.ticketing.tickets.UserTicket

/**
 * A carnet's journeys: how many are left of how many; hidden for a single ticket.
 */
class CarnetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setCarnet(ticket: UserTicket, active: Boolean) {
        isVisible = ticket.isCarnet
        text = "${ticket.remainingQuantity}/${ticket.originalQuantity}"
        isEnabled = active
    }
}
