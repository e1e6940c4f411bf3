package com.fensanix.features.search.ui.activity

import android.os.Bundle
import com.fensanix.features.search.ui.viewmodel.SearchViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The search screen.
 */
class SearchActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: SearchViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        mooseComponent().searchComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
}
