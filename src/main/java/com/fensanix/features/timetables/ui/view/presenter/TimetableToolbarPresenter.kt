package com.fensanix.features.timetables.ui.view.presenter

import android.view.Menu
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewState
import com.fensanix.moose.R
import javax.inject.Inject

/**
 * The timetable screen's toolbar: the line's brand (loaded through Picasso) and, in preview, the
 * preview's extras; its favourite item shows whether the timetable is a favourite.
 */
class TimetableToolbarPresenter @Inject constructor(
    private val picassoDelegate: PicassoDelegate,
    private val isPreview: Boolean,
) {
    operator fun invoke(menu: Menu, state: TimetableViewState) {
        val item = menu.findItem(R.id.action_favourite) ?: return
        item.isVisible = state.timetable != null
        item.setIcon(if (state.favourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)
        item.setTitle(if (state.favourite) R.string.access_remove_fav_timetable else R.string.access_add_fav_timetable)
    }
}
