/*
 * A text view that shows a ticket's passenger classes, one per line.
 */
package com.fensanix.puffin.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fensanix.api.features.ticketing.tickets.PassengerClass

/**
 * A ticket's passengers, one line per class ("1x Adult").
 */
class PassengerClassesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setPassengerClasses(classes: List<PassengerClass>) {
        // Each class becomes "quantity x name": for example, 2 Adult and 1 Child give "2x Adult"
        // and "1x Child" on two lines. An empty list sets empty text.
        text = classes.joinToString("\n") { "${it.quantity}x ${it.name}" }
    }
}
