package com.fensanix.features.departureboard.ui.activity

import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.framework.ui.BaseActivity
import javax.inject.Inject

/**
 * The departure board screen (DeparturesUiModule's entry).
 */
class DepartureBoardActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: DepartureViewModel.Factory
}
