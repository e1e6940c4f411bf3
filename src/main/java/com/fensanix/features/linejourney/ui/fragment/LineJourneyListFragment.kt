package com.fensanix.features.linejourney.ui.fragment

import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel
import com.fensanix.framework.ui.BaseFragment
import javax.inject.Inject

/**
 * The journey's stops as a list.
 */
class LineJourneyListFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: LineJourneyViewModel.Factory
}
