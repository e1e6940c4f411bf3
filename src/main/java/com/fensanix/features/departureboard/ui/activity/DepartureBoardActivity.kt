/*
 * Hosts the departure board fragment below the shared toolbar, and fills its own injected field
 * from a newly built departures component.
 */
package com.fensanix.features.departureboard.ui.activity

import android.os.Bundle
import com.fensanix.features.departureboard.ui.fragment.DepartureBoardFragment
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The departure board screen (DeparturesUiModule's entry): the board of the stop in the intent's
 * extras, which are the board's arguments.
 */
class DepartureBoardActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: DepartureViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the field is already set during the base
        // activity's setup and while fragments are restored.
        mooseComponent().getDeparturesComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(com.fensanix.moose.R.string.departures_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment itself, and replacing it again would discard that fragment's
        // state. The intent extras become the fragment's arguments, which carry the stop href.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DepartureBoardFragment::class.java, intent.extras)
                .commit()
        }
    }
}
