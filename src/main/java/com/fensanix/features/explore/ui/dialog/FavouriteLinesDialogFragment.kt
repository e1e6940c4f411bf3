/*
 * Shows a full-screen dialog listing lines, where the user can mark or unmark favourites and
 * narrow the list with a text filter. The caller builds it with newInstance, passing all lines and
 * the current favourites. Each toggle from the adapter goes through _favouriteCallback, which
 * updates the local favourites, hands both lists back to the adapter and then calls
 * favouriteCallback. When the dialog is dismissed, the favourites as they stand then go to
 * dismissListener. Both lists are saved in onSaveInstanceState and restored in onCreateDialog,
 * which runs before onViewCreated, so populate sees the restored lists.
 */
package com.fensanix.features.explore.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.config.di.configComponent
import com.fensanix.features.explore.ui.dialog.adapter.FavouriteLinesAdapter
import com.fensanix.framework.util.alpha
import com.fensanix.framework.util.asColorStateList
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.hideKeyboard
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.view.TextWatcherWrapper
import com.fensanix.moose.R
import com.fensanix.moose.databinding.DialogFavouriteLinesBinding
import com.google.android.material.shape.MaterialShapeDrawable

class FavouriteLinesDialogFragment : DialogFragment() {

    /**
     * The full set of lines shown by the adapter, which applies its own filter to it.
     */
    private var lines: ArrayList<Line> = arrayListOf()
    /**
     * The current favourites, changed in place by _favouriteCallback and given as is to the
     * adapter and to dismissListener.
     */
    private var favourites: ArrayList<Line> = arrayListOf()

    /**
     * Hook called after each toggle, once the local list and the adapter have been updated; it
     * does nothing by default.
     */
    var favouriteCallback: (line: Line, isFavourite: Boolean) -> Unit = { _, _ -> }
    var dismissListener: (favourites: ArrayList<Line>) -> Unit = {}

    private var binding: DialogFavouriteLinesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy.
     */
    private val requiredBinding: DialogFavouriteLinesBinding
        get() = binding!!

    private lateinit var linesAdapter: FavouriteLinesAdapter

    private var background: InsetDrawable? = null

    /**
     * remove drops the first element equal to line. After every toggle the whole list is
     * refreshed, so favourite markers redraw wherever the line appears.
     */
    private val _favouriteCallback: (line: Line, isFavourite: Boolean) -> Unit = { line, isFavourite ->
        if (isFavourite) {
            favourites.add(line)
        } else {
            favourites.remove(line)
        }
        populate()
        linesAdapter.notifyDataSetChanged()
        favouriteCallback(line, isFavourite)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_favourite_lines, container).apply {
            binding = DialogFavouriteLinesBinding.bind(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only set when the dialog is being recreated; the !! means a missing key throws rather
        // than leaving the lists empty.
        savedInstanceState?.also {
            lines = it.getParcelableArrayList(ARG_LINES)!!
            favourites = it.getParcelableArrayList(ARG_FAVOURITES)!!
        }
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The keyboard starts hidden, and the window resizes when the keyboard appears so the list
        // stays reachable.
        dialog.window?.apply {
            @Suppress("DEPRECATION")
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        /*
         * rounded, inset background applied to the window in onStart
         */
        dialog.window!!.let {
            // The drawable is built here but stored in background, and onStart sets it on the
            // window.
            MaterialShapeDrawable(
                requireContext(),
                null,
                R.attr.materialAlertDialogTheme,
                0
            ).apply {
                initializeElevationOverlay(context)
                fillColor = resolveColor(R.attr.base1_primary, context).asColorStateList()
                elevation = ViewCompat.getElevation(it.decorView)
                setCornerSize(dip(4f, requireContext()))
                // A 24dp inset around the rounded fill leaves a visible margin even though onStart
                // makes the window full screen.
                background = InsetDrawable(this, dip(24, requireContext()))
            }
        }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // These keys must match the ones read back in onCreateDialog.
            putParcelableArrayList(ARG_LINES, lines)
            putParcelableArrayList(ARG_FAVOURITES, favourites)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // setLayout with MATCH_PARENT fills the screen, while the inset background keeps the
        // margin.
        dialog?.window?.setBackgroundDrawable(background)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // linesAdapter is lateinit, so populate and _favouriteCallback must not run before this
        // assignment.
        linesAdapter = FavouriteLinesAdapter(configComponent().features())
        requiredBinding.recycler.isVisible = true
        requiredBinding.emptyView.isVisible = false
        requiredBinding.noResults.isVisible = false
        requiredBinding.recycler.adapter = linesAdapter
        requiredBinding.recycler.layoutManager = LinearLayoutManager(context)
        requiredBinding.recycler.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )


        requiredBinding.doneButton.setOnClickListener {
            dismiss()
        }

        requiredBinding.filterText.imeOptions = EditorInfo.IME_ACTION_GO
        requiredBinding.filterText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                requiredBinding.filterText.hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        requiredBinding.filterText.addTextChangedListener(object : TextWatcherWrapper() {
            override fun afterTextChanged(s: Editable?) {
                // Each change replaces the adapter filter and refreshes the list. If a filter
                // matches nothing, itemCount is 0, so noResults shows and the recycler hides.
                linesAdapter.filter = s.toString()
                linesAdapter.notifyDataSetChanged()
                requiredBinding.actionClear.isVisible = s.toString().isNotBlank()
                requiredBinding.noResults.isVisible = linesAdapter.itemCount == 0
                requiredBinding.recycler.isVisible = !requiredBinding.noResults.isVisible
            }
        })

        requiredBinding.actionClear.setOnClickListener {
            // Setting null text fires afterTextChanged with empty text, which hides the clear
            // button and brings back the full list.
            requiredBinding.filterText.setText(null)
        }

        linesAdapter.favouriteCallback = _favouriteCallback

        (requiredBinding.filterText.parent as View).requestFocus()

        // An alpha of 175 out of 255 dims the brand colour for the hint.
        requiredBinding.filterText.setHintTextColor(
            resolveColor(R.attr.text_brand_primary, requireContext())
                .alpha(175)
        )

        requiredBinding.filterText.hideKeyboard()

        // Fills the adapter only after the adapter and its callback are set up.
        populate()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, and passes the same list object that was changed during the dialog's
        // life.
        dismissListener(favourites)
    }

    private fun populate() {
        // The adapter is given the fragment's own lists, so this must be called again after
        // favourites changes.
        linesAdapter.items = lines
        linesAdapter.favourites = favourites
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        private const val ARG_LINES = "lines"
        private const val ARG_FAVOURITES = "favourites"

        @JvmStatic
        fun newInstance(
            lines: ArrayList<Line>,
            favourites: ArrayList<Line>
        ) = FavouriteLinesDialogFragment().apply {
            this.lines = lines
            this.favourites = favourites
        }
    }

}
