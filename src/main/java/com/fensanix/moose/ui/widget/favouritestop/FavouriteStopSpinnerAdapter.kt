/*
 * Adapts a list of stops for the widget configuration spinner, giving the collapsed view and the
 * drop-down rows the same custom row that shows name, stand indicator and served lines.
 */
package com.fensanix.moose.ui.widget.favouritestop

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.isGone
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.moose.R
import com.fensanix.moose.view.LineListView

class FavouriteStopSpinnerAdapter(private val activity: Activity, resource: Int, items: List<Stop>) :
    ArrayAdapter<Stop>(activity, resource, items) {
    private val inflater: LayoutInflater =
        activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The collapsed spinner and its drop-down list share one row builder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * Inflates a new row on every call and fills it from the stop at the given position.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val row = inflater.inflate(R.layout.widget_list_favourite_stop, parent, false)
        val name = row.findViewById<TextView>(R.id.stop_name)
        val stand = row.findViewById<TextView>(R.id.stand_indicator)
        val list = row.findViewById<LineListView>(R.id.lines_served)

        // Throws IllegalStateException with this message if the adapter holds a null at this
        // position.
        val stop = checkNotNull(getItem(position)) { "Favourite stop is null" }

        name.text = stop.commonName
        stand.setTextWithVisibility(stop.indicator)
        list.setLines(stop.links.lines)
        // Hides the line list when the stop serves no lines.
        list.isGone = stop.links.lines.isEmpty()

        return row
    }
}
