/*
 * The stop list of a line journey. Its injector builds a new line journey component on each call,
 * so the @FeatureScope instances it receives are separate from the activity's.
 */
package com.fensanix.features.linejourney.ui.fragment

import android.content.Context
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The journey's stops as a list.
 */
class LineJourneyListFragment : BaseFragment() {

    @Inject lateinit var promptPreferences: PromptPreferences

    @Inject lateinit var viewModelFactory: LineJourneyViewModel.Factory

    override val injector: (Context) -> Unit = {
        mooseComponent(it).getLineJourneyComponentBuilder().build().inject(this)
    }
}
