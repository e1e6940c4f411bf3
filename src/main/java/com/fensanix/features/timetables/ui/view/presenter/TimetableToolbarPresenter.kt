package com.fensanix.features.timetables.ui.view.presenter

import com.fensanix.core.ui.delegate.PicassoDelegate
import javax.inject.Inject

/**
 * The timetable screen's toolbar: the line's brand (loaded through Picasso) and, in preview, the
 * preview's extras.
 */
class TimetableToolbarPresenter @Inject constructor(
    private val picassoDelegate: PicassoDelegate,
    private val isPreview: Boolean,
)
