/*
 * Shows a dialog whose pickers start at a given DateTime and direction. On OK, it builds a new
 * DateTime from the pickers and passes it, with the checked direction, to a callback. show()
 * inflates the layout, sets up the three controls and then builds the AlertDialog. The callback
 * runs only from the positive button.
 */
package com.fensanix.moose.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.fensanix.moose.R
import org.joda.time.DateTime

/**
 * Picks when to travel: a date, a time, and whether to leave then or arrive by then. The chosen
 * time and direction go to onSelected when confirmed (no direction if none is checked); cancelling
 * calls nothing.
 */
class DateTimeDirectionSelectDialog(
    private val context: Context,
    private val direction: DirectionChoice,
    private val dateTime: DateTime,
    private val onSelected: (DateTime, DirectionChoice?) -> Unit
) {

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_direction, null)
        val directions = view.findViewById<RadioGroup>(R.id.direction_group)
        val date = view.findViewById<DatePicker>(R.id.date_picker)
        val time = view.findViewById<TimePicker>(R.id.time_picker)

        // Any direction other than ArriveBy, which can only be DepartAt, starts with the depart-at
        // button checked.
        directions.check(if (direction == DirectionChoice.ArriveBy) R.id.direction_arrive_by else R.id.direction_depart_at)
        // Joda counts months 1 to 12 and DatePicker counts them 0 to 11, so March (3) is set as 2.
        // The OK handler adds the 1 back.
        date.updateDate(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth)
        // The picker shows 24-hour times, so 17:05 reads as 17:05 rather than 5:05 PM. The hour
        // field takes 0 to 23 either way.
        time.setIs24HourView(true)
        time.hour = dateTime.hourOfDay
        time.minute = dateTime.minuteOfHour

        AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(R.string.ok) { _, _ ->
                val chosen = DateTime(date.year, date.month + 1, date.dayOfMonth, time.hour, time.minute)
                // The DateTime built above uses the default time zone and zero seconds. The
                // checked button maps to a direction, and null is passed if no button is checked.
                onSelected(chosen, when (directions.checkedRadioButtonId) {
                    R.id.direction_depart_at -> DirectionChoice.DepartAt
                    R.id.direction_arrive_by -> DirectionChoice.ArriveBy
                    else -> null
                })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    enum class DirectionChoice { DepartAt, ArriveBy }
}
