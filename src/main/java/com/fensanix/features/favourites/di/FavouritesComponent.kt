/*
 * A feature-scoped Dagger subcomponent whose one method fills FavouritesFragment's injected
 * fields.
 */
package com.fensanix.features.favourites.di

import com.fensanix.features.favourites.ui.fragment.FavouritesFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface FavouritesComponent {

    fun inject(fragment: FavouritesFragment)
}
