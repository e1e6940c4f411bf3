/*
 * Dagger subcomponent for the departure board, scoped per feature. Its builder can take a
 * DeparturesModule, but the activity and fragment both call build without one. The graph fills the
 * @Inject fields of the board activity and fragment.
 */
package com.fensanix.features.departureboard.di

import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity
import com.fensanix.features.departureboard.ui.fragment.DepartureBoardFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent(modules = [DeparturesModule::class])
interface DeparturesComponent {

    fun inject(activity: DepartureBoardActivity)

    fun inject(fragment: DepartureBoardFragment)

    @Subcomponent.Builder
    interface Builder {
        fun departuresModule(module: DeparturesModule): Builder

        fun build(): DeparturesComponent
    }
}
