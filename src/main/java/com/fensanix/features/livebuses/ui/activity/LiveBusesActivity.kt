package com.fensanix.features.livebuses.ui.activity

import android.os.Bundle
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The live buses screen (LiveBusesUiModule's entry).
 */
class LiveBusesActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: LiveBusesViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        mooseComponent().getLiveBusesComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
    }
}
