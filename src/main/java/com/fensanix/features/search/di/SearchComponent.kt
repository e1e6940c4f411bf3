/*
 * Feature-scoped subgraph that fills injected fields for the search activity and both of its
 * fragments; each inject call fills one instance.
 */
package com.fensanix.features.search.di

import com.fensanix.features.search.ui.activity.SearchActivity
import com.fensanix.features.search.ui.fragment.LinesListFragment
import com.fensanix.features.search.ui.fragment.SearchResultsFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface SearchComponent {

    fun inject(activity: SearchActivity)

    fun inject(fragment: SearchResultsFragment)

    fun inject(fragment: LinesListFragment)
}
