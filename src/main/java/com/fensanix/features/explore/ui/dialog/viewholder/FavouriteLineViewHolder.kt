/*
 * Binds one Line into a row: the line badge, detail, routes and, if enabled, the operator name,
 * with words from the filter highlighted. The row also holds a favourite toggle. Its state lives
 * in a local variable shared by a local setter and the click listener. Both are recreated on every
 * bind, so the shown state resets to the `isFavourite` passed in. A tap keeps its effect only if
 * the caller stores it through the callback.
 */
package com.fensanix.features.explore.ui.dialog.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.features.explore.api.Tracker
import com.fensanix.framework.util.getForegroundOrDefault
import com.fensanix.framework.util.highlightAll
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ListFavouriteLineBinding
import com.fensanix.moose.view.LineTextView

/**
 * showOperatorNames is fixed when the holder is created and applies to every line it binds.
 */
internal class FavouriteLineViewHolder(
    private val showOperatorNames: Boolean,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListFavouriteLineBinding.bind(itemView)

    private val lineText: LineTextView = binding.lineText
    private val favouriteIcon: ImageView = binding.favouriteIcon
    private val lineRoutes: TextView = binding.lineRoutes
    private val lineDetail: TextView = binding.lineDetail
    private val operator: TextView = binding.lineOperator

    fun bind(
        line: Line,
        isFavourite: Boolean,
        filter: String,
        clickCallback: (Line, Boolean) -> Unit
    ) {
        // This colour tints both favourite drawables, so the icon matches the line's colours.
        val foregroundColour = line.colors.getForegroundOrDefault(favouriteIcon.context)
        // Captured by setFavourite and the listener, so taps flip this copy instead of the
        // argument.
        var favourite = isFavourite
        // Splits on single spaces. For example, "red bus" gives ["red", "bus"], and each word is
        // highlighted on its own.
        val filterStrings = filter.split(" ")

        lineText.showAlertIcon = false
        lineText.lines = arrayListOf(line)
        lineDetail.setTextWithVisibility(line.detail)
        lineDetail.highlightAll(filterStrings)
        lineRoutes.text = line.description
        lineRoutes.highlightAll(filterStrings)

        // Holders are recycled, so hiding first stops a previous row's operator text from staying
        // visible. When enabled, setTextWithVisibility then decides the visibility from the line.
        operator.visibility = View.GONE
        if (showOperatorNames){
            operator.setTextWithVisibility(line.operatorName)
            operator.highlightAll(filterStrings)
        }

        // Updates the icon and its accessibility description together so they never disagree.
        fun setFavourite(status: Boolean) {
            favourite = status
            favouriteIcon.setImageDrawable(
                (if (favourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off).resolveDrawable(
                    itemView.context,
                    foregroundColour
                )
            )
            favouriteIcon.contentDescription = str(if (favourite) R.string.access_remove_fav_timetable else R.string.access_add_fav_timetable)
        }

        setFavourite(favourite)
        // The listener is replaced on each bind, so it always refers to the line bound last.
        itemView.setOnClickListener {
            Tracker.tracker.tappedFavouriteLine(itemView.context, line)
            setFavourite(!favourite)
            // The callback gets the state after the toggle. For example, a row bound with false
            // shows the "on" icon after a tap and calls back with true.
            clickCallback(line, favourite)
        }

    }

}
