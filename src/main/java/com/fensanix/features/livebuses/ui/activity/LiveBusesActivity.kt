package com.fensanix.features.livebuses.ui.activity

import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel
import com.fensanix.framework.ui.BaseActivity
import javax.inject.Inject

/**
 * The live buses screen (LiveBusesUiModule's entry).
 */
class LiveBusesActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: LiveBusesViewModel.Factory
}
