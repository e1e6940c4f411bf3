/*
 * A fragment that only receives the search view-model factory: its injector lambda, given a
 * Context, reaches the search subcomponent through mooseComponent and injects this fragment.
 */
package com.fensanix.features.search.ui.fragment

import android.content.Context
import com.fensanix.features.search.ui.viewmodel.SearchViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The search's list of lines.
 */
class LinesListFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: SearchViewModel.Factory

    override val injector: (Context) -> Unit = {
        mooseComponent(it).searchComponent().inject(this)
    }
}
