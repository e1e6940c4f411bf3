/*
 * Dagger subcomponent in FeatureScope that fills the @Inject fields of the timetable activity and
 * its table fragment.
 */
package com.fensanix.features.timetables.di

import com.fensanix.features.timetables.ui.activity.TimetableActivity
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface TimetablesComponent {

    fun inject(activity: TimetableActivity)

    fun inject(fragment: TimetableTableFragment)
}
