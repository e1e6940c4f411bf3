/*
 * Shows a coverage's name and description in an alert dialog with an OK button. newInstance copies
 * both strings into the arguments and onCreateDialog reads them back, so the dialog can be rebuilt
 * from its arguments after recreation.
 */
package com.fensanix.features.tickets.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fensanix.api.features.ticketing.coverage.Coverage

/**
 * A coverage's name and description, for a coverage with no page of its own.
 */
class CoverageDetailDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment was built without newInstance, because no arguments are set
        // then.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_NAME))
            .setMessage(args.getString(ARG_DESCRIPTION))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_DESCRIPTION = "description"

        fun newInstance(coverage: Coverage) = CoverageDetailDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NAME, coverage.name)
                putString(ARG_DESCRIPTION, coverage.description)
            }
        }
    }
}
