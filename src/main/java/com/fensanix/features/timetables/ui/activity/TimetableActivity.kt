/*
 * Sets up the toolbar with the timetables title and an up arrow, then hosts the table fragment in
 * the base layout's container.
 */
package com.fensanix.features.timetables.ui.activity

import android.os.Bundle
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The timetable screen (TimetablesUiModule's entry): the table of the timetable in the intent's
 * "extra.href", whose extras are the table's arguments.
 */
class TimetableActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: TimetableViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the field is set before the base class's
        // onCreate runs.
        mooseComponent().timetablesComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(com.fensanix.moose.R.string.timetables_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TimetableTableFragment::class.java, intent.extras)
                .commit()
        }
    }

    /**
     * Up simply finishes this activity, returning to whatever is beneath it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
