/*
 * Draws TimetableViewModel's state as rows of TextView cells, plus a favourite item in the
 * toolbar. bindVm feeds each state to render, which resets the error, title, direction button,
 * menu and table together; toolbarPresenter styles the favourite item from the current state when
 * the menu is prepared.
 */
package com.fensanix.features.timetables.ui.fragment

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.timetables.api.Cell
import com.fensanix.features.timetables.api.TimetableAdapterSet
import com.fensanix.features.timetables.ui.view.presenter.TimetableToolbarPresenter
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewState
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.getBackgroundOrDefault
import com.fensanix.framework.util.getForegroundOrDefault
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentTimetableTableBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The timetable as a table: a column per journey under its line, a row per stop, the times where
 * the journeys call. The arguments are the timetable screen's extras.
 */
class TimetableTableFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: TimetableViewModel.Factory
    @Inject lateinit var promptPrefs: PromptPreferences
    @Inject lateinit var notificationListPromptProvider: NotificationListPromptProvider
    @Inject lateinit var toolbarPresenter: TimetableToolbarPresenter

    /**
     * Built lazily on first access through StateViewModelFactory with this fragment's arguments,
     * and kept across configuration changes by the viewModels store.
     */
    private val viewModel: TimetableViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        mooseComponent(it)
            .timetablesComponent()
            .inject(this)
    }

    override val binding: FragmentTimetableTableBinding by ViewBindingPropertyDelegate(this, FragmentTimetableTableBinding::inflate)

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(Menu.NONE, R.id.action_favourite, Menu.NONE, R.string.access_add_fav_timetable)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Reads state.value at call time, so the item reflects the latest state only after render
        // calls invalidateMenu.
        override fun onPrepareMenu(menu: Menu) = toolbarPresenter(menu, viewModel.state.value)

        // Returns true only for the favourite item, leaving other ids to other menu handlers.
        override fun onMenuItemSelected(menuItem: MenuItem) =
            (menuItem.itemId == R.id.action_favourite).also { if (it) viewModel.toggleFavourite() }
    }

    override fun bindUi() {
        binding.errorView.setAction { viewModel.load() }
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and is
        // not added twice on recreation.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    override fun bindVm() {
        // flowWithLifecycle stops collecting below STARTED and starts again when the view returns,
        // at which point the StateFlow replays its current value.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: TimetableViewState) = with(binding) {
        progress.isVisible = state.isLoading
        // Cleared first, so a state with no error removes a previous one.
        errorView.clearError()
        state.viewError?.let { errorView.setError(it.error) { viewModel.load() } }
        // Name "12" and destination "Airport" give "12 · Airport"; an empty destination gives
        // "12". With no service the title is left as it was.
        state.service?.let { getBaseActivity().title = listOfNotNull(it.name, state.direction?.destination?.takeIf(String::isNotEmpty)).joinToString(" · ") }
        // The first direction whose id differs from the current one's, or from null when no
        // direction is set; if there is none, the button is hidden.
        val other = state.timetable?.links?.directions?.firstOrNull { it.id != state.direction?.id }
        directionButton.isVisible = other != null
        directionButton.text = other?.let { str(R.string.timetable_direction_switch, it.destination) }
        directionButton.setOnClickListener { other?.let(viewModel::showDirection) }
        requireActivity().invalidateMenu()
        // The table is rebuilt from scratch on every state; without this the rows would be
        // appended again.
        table.removeAllViews()
        state.dataset?.let { fill(it) }
    }

    private fun fill(dataset: TimetableAdapterSet) = with(binding.table) {
        dataset.rows.forEach { cells ->
            val row = TableRow(context)
            cells.forEach { cell ->
                row.addView(TextView(context).apply {
                    // The sides get 8.dip(context) and the top and bottom get half of it; integer
                    // division rounds down, so 21 gives 10.
                    val padding = 8.dip(context)
                    setPadding(padding, padding / 2, padding, padding / 2)
                    // Exhaustive over the sealed Cell, so adding a subclass fails to compile until
                    // it is handled here.
                    text = when (cell) {
                        is Cell.Corner -> ""
                        is Cell.ColumnHeader -> cell.title
                        is Cell.RowHeader -> cell.stop.commonName
                        is Cell.TimeCell -> cell.time
                    }
                    // Only column headers take the line colours; other cells keep the TextView
                    // defaults.
                    if (cell is Cell.ColumnHeader) {
                        setBackgroundColor(cell.colours.getBackgroundOrDefault(context))
                        setTextColor(cell.colours.getForegroundOrDefault(context))
                    }
                })
            }
            addView(row)
        }
    }
}
