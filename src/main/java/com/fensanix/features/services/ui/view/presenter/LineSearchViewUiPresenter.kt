/*
 * Sets up the line-search screen's fixed view parts. The adapter gets a callback that queues an
 * indefinite neutral snackbar on the given view when the notification prompt is dismissed. The
 * recycler view gets a linear layout, the adapter and a spacer divider, with a position predicate
 * that decides which rows also get a header separator.
 */
package com.fensanix.features.services.ui.view.presenter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.services.ui.adapter.ServicesAdapter
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.context
import com.fensanix.framework.util.removeAllItemDecorations
import com.fensanix.framework.view.divider.SomeDividerItemDecoration
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentLineSearchBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Configures constant view properties
 */
class LineSearchViewUiPresenter : (FragmentLineSearchBinding, View, ServicesAdapter) -> Unit {
    override fun invoke(view: FragmentLineSearchBinding, snackbar: View, adapter: ServicesAdapter): Unit = with(view) {

        // Tell the user the notification prompt was dismissed
        adapter.dismissNotificationPrompt = {
            SnackbarUtils.queueSnackbar(
                snackbar,
                str(R.string.notification_prompt_dismissed_toast),
                str(R.string.ok),
                snackbarStyle = SnackbarUtils.Style.Neutral,
                duration = Snackbar.LENGTH_INDEFINITE
            )
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            // The this prefix targets the RecyclerView property, because a bare adapter here
            // resolves to the function parameter.
            this.adapter = adapter
            // Removes earlier decorations so that a repeat call leaves a single divider rather
            // than a stacked set.
            removeAllItemDecorations()

            // True only for a row after the first whose next item is a String. With items [String,
            // a, b, String], position 2 gives true and position 0 gives false.
            val isFavouriteHeader: (position: Int, parent: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<*>) -> Boolean =
                { position, _, adapter ->
                    when {
                        adapter is ServicesAdapter -> {
                            when {
                                position == 0 -> false
                                adapter.getItem(position + 1) is String -> true
                                else -> false
                            }
                        }
                        else -> false
                    }
                }

            addItemDecoration(
                SomeDividerItemDecoration(
                    context = view.context,
                    horizontalDividerId = R.drawable.spacer_18dp,
                    includeSeparatorForHeader = isFavouriteHeader
                )
            )
        }
    }
}
