package com.fensanix.features.journeyplanner.di

import android.content.Context
import com.fensanix.moose.di.mooseComponent

/**
 * A new journey planner graph from the network features' component.
 */
fun journeyPlannerComponent(context: Context): JourneyPlannerComponent =
    context.mooseComponent().getJourneyPlannerComponentBuilder().journeyPlannerModule(JourneyPlannerModule()).build()

@JvmName("journeyPlannerComponentOf")
fun Context.journeyPlannerComponent(): JourneyPlannerComponent = journeyPlannerComponent(this)
