package com.fensanix.features.explore.di

import android.content.Context
import com.fensanix.moose.di.mooseComponent

/**
 * A new explore graph from the network features' component.
 */
fun exploreComponent(context: Context): ExploreComponent =
    context.mooseComponent().getExploreComponentBuilder().exploreModule(ExploreModule()).build()

@JvmName("exploreComponentOf")
fun Context.exploreComponent(): ExploreComponent = exploreComponent(this)
