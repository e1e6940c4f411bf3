package com.fensanix.features.departureboard.ui.activity

import android.os.Bundle
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The departure board screen (DeparturesUiModule's entry).
 */
class DepartureBoardActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: DepartureViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        mooseComponent().getDeparturesComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
    }
}
