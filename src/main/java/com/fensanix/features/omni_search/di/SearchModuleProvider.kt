package com.fensanix.features.omni_search.di

import com.fensanix.framework.BaseFrameworkApplication

/**
 * Implemented by the Application, which builds the search component on first use.
 */
interface SearchModuleProvider {

    val searchModule: SearchModule

    val searchComponent: SearchComponent
}

/**
 * The running application's search component.
 */
fun searchComponent(): SearchComponent =
    (checkNotNull(BaseFrameworkApplication.application) as SearchModuleProvider).searchComponent
