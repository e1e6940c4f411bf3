package com.fensanix.features.search.ui.fragment

import android.content.Context
import com.fensanix.features.search.ui.viewmodel.SearchViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The search's results.
 */
class SearchResultsFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: SearchViewModel.Factory
    @Inject lateinit var locationRepository: LocationRepository

    override val injector: (Context) -> Unit = {
        mooseComponent(it).searchComponent().inject(this)
    }
}
