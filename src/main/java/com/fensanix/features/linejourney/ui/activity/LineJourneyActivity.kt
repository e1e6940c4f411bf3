package com.fensanix.features.linejourney.ui.activity

import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel
import com.fensanix.framework.ui.BaseActivity
import javax.inject.Inject

/**
 * The line journey screen (LineJourneyUiModule's entry).
 */
class LineJourneyActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: LineJourneyViewModel.Factory
}
