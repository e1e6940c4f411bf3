/*
 * The line journey screen, which injects itself from a freshly built line journey component.
 */
package com.fensanix.features.linejourney.ui.activity

import android.os.Bundle
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The line journey screen (LineJourneyUiModule's entry).
 */
class LineJourneyActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: LineJourneyViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which can restore fragments, so the field is set
        // before any of that work starts.
        mooseComponent().getLineJourneyComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
    }
}
