/*
 * Hosts the live buses map fragment, passing the launching intent's extras on as its arguments. It
 * routes the system back press to the map before the default handling.
 */
package com.fensanix.features.livebuses.ui.activity

import android.os.Bundle
import androidx.activity.addCallback
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The live buses screen (LiveBusesUiModule's entry): the map of the stop in the intent's extras,
 * which are the map's arguments; its vehicle sheets open in the bottom sheet.
 */
class LiveBusesActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: LiveBusesViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factory is already set while the
        // activity restores its state.
        mooseComponent().getLiveBusesComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore)
        setSupportActionBar(toolbar)
        setTitle(R.string.live_buses_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on first creation: after recreation the restored map fragment stays in place.
        // commitNow attaches a new one at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.map_container, LiveBusesMapFragment::class.java, intent.extras)
                .commitNow()
        }
        onBackPressedDispatcher.addCallback(this) {
            val map = supportFragmentManager.findFragmentById(R.id.map_container) as? LiveBusesMapFragment
            // A missing map fragment counts as unhandled. Disabling the callback around the
            // re-dispatch lets the default back handling run instead of this callback calling
            // itself again.
            if (map?.onBackPressed() != true) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
}
