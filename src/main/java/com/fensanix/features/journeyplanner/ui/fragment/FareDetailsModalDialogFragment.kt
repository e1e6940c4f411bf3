/*
 * Shows a fare's ticket details in an alert dialog built from arguments. newInstance stores the
 * fare title and the fulfilment's description, formatted price and itinerary in a Bundle, and
 * onCreateDialog reads them back. The dialog can therefore be recreated from its arguments without
 * holding the fare objects.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fensanix.api.features.network.journeyplanner.FareFulfilment
import com.fensanix.api.features.network.journeyplanner.PlanFare
import com.fensanix.framework.util.asCurrencyUnit
import com.fensanix.framework.util.fromHtml
import com.fensanix.moose.R

/**
 * The details of a ticket of a fare the app does not sell: what it is, its price and the rides it
 * covers.
 */
class FareDetailsModalDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Any of the three lines that is missing is skipped, and the rest are joined with <br/>
        // and rendered as HTML. For example, a description and a price alone give two lines.
        val message = listOfNotNull(args.getString(ARG_DESCRIPTION), args.getString(ARG_PRICE), args.getString(ARG_ITINERARY))
            .joinToString("<br/>")
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(message.fromHtml())
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "fare.title"
        private const val ARG_DESCRIPTION = "fare.description"
        private const val ARG_PRICE = "fare.price"
        private const val ARG_ITINERARY = "fare.itinerary"

        /**
         * Use this instead of the constructor, because onCreateDialog calls requireArguments and
         * throws when no arguments were set.
         */
        fun newInstance(fare: PlanFare, fulfilment: FareFulfilment) = FareDetailsModalDialogFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to fare.title,
                ARG_DESCRIPTION to fulfilment.description,
                ARG_PRICE to fulfilment.amount.asCurrencyUnit(),
                ARG_ITINERARY to fulfilment.itineraryDescription
            )
        }
    }
}
