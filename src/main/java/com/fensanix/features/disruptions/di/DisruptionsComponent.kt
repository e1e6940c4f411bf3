/*
 * Dagger subcomponent for the disruptions screens, with no modules of its own. It fills the
 * @Inject fields of the disruption detail fragment and the disruptions list fragment.
 */
package com.fensanix.features.disruptions.di

import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface DisruptionsComponent {

    fun inject(fragment: DisruptionDetailFragment)

    fun inject(fragment: DisruptionsListFragment)
}
