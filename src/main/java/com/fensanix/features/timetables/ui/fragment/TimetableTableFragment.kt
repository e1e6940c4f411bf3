package com.fensanix.features.timetables.ui.fragment

import android.content.Context
import android.widget.TableRow
import android.widget.TextView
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

    private val viewModel: TimetableViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        mooseComponent(it)
            .timetablesComponent()
            .inject(this)
    }

    override val binding: FragmentTimetableTableBinding by ViewBindingPropertyDelegate(this, FragmentTimetableTableBinding::inflate)

    override fun bindUi() {
        binding.errorView.setAction { viewModel.load() }
    }

    override fun bindVm() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: TimetableViewState) = with(binding) {
        progress.isVisible = state.isLoading
        errorView.clearError()
        state.viewError?.let { errorView.setError(it.error) { viewModel.load() } }
        state.service?.let { getBaseActivity().title = listOfNotNull(it.name, state.direction?.destination?.takeIf(String::isNotEmpty)).joinToString(" · ") }
        table.removeAllViews()
        state.dataset?.let { fill(it) }
    }

    private fun fill(dataset: TimetableAdapterSet) = with(binding.table) {
        dataset.rows.forEach { cells ->
            val row = TableRow(context)
            cells.forEach { cell ->
                row.addView(TextView(context).apply {
                    val padding = 8.dip(context)
                    setPadding(padding, padding / 2, padding, padding / 2)
                    text = when (cell) {
                        is Cell.Corner -> ""
                        is Cell.ColumnHeader -> cell.title
                        is Cell.RowHeader -> cell.stop.commonName
                        is Cell.TimeCell -> cell.time
                    }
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
