/*
 * A dialog where the user searches lines and toggles favourites, driven by
 * LineSelectionViewModel's state flow. Injection happens in onAttach, before the view model is
 * first read, because its factory is an injected lateinit field. Text changes go to
 * viewModel.search. Each state emission chooses which lines the adapter shows and which of the
 * empty, no-results and list views are visible. A tap on a row is passed to the host's favourite
 * callback. The host sets both callbacks through the setters; until then they do nothing.
 */
package com.fensanix.features.explore.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.api.features.network.lines.Line
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.dialog.adapter.LineSelectionAdapter
import com.fensanix.features.explore.ui.viewmodel.LineSelectionViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.view.TextWatcherWrapper
import com.fensanix.moose.databinding.DialogFavouriteLinesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Choose favourite lines by searching them: with no query it lists the favourites, a tap favourites
 * or unfavourites a line, and closing it hands the choice on.
 */
class LineSelectionDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: LineSelectionViewModel.Factory

    @Inject
    internal lateinit var adapter: LineSelectionAdapter

    /**
     * Built lazily on first access, with the fragment's arguments passed to the state factory.
     */
    private val viewModel: LineSelectionViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    private var favouriteCallback: (line: Line, isFavourite: Boolean) -> Unit = { _, _ -> }
    private var dismissListener: () -> Unit = {}
    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var binding: DialogFavouriteLinesBinding? = null

    fun setFavouriteCallback(callback: (line: Line, isFavourite: Boolean) -> Unit) {
        favouriteCallback = callback
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        exploreComponent(context).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFavouriteLinesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // After the host is told, every row is rebound so the list reflects the change.
        adapter.favouriteCallback = { line, isFavourite ->
            favouriteCallback(line, isFavourite)
            adapter.notifyDataSetChanged()
        }
        binding.filterText.addTextChangedListener(object : TextWatcherWrapper() {
            override fun afterTextChanged(s: Editable?) {
                // The clear button appears only while the text has non-blank content.
                binding.actionClear.isVisible = !s.isNullOrBlank()
                viewModel.search(s.toString())
            }
        })
        // Clearing the text fires afterTextChanged again, which hides this button and runs a
        // search with the empty text.
        binding.actionClear.setOnClickListener { binding.filterText.setText(null) }
        binding.doneButton.setOnClickListener { dismiss() }

        // Search results take precedence over favourites; with neither, the list is empty. With no
        // query and no favourites, the empty view shows; a query with no results shows the
        // no-results view only once searching has ended.
        viewModel.state.onEach { state ->
            val lines = state.searchResults ?: state.favourites.orEmpty()
            adapter.setItems(lines, state.query.orEmpty())
            binding.emptyView.isVisible = state.query == null && lines.isEmpty()
            binding.noResults.isVisible = state.query != null && !state.isSearching && lines.isEmpty()
            binding.recycler.isVisible = lines.isNotEmpty()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no binding past its view.
        binding = null
        super.onDestroyView()
    }
}
