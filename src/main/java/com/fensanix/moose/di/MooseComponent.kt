package com.fensanix.moose.di

import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.di.DisruptionsComponent
import com.fensanix.features.services.di.ServicesComponent

/**
 * The network features' graph (DaggerMooseComponent builds it): the shared disruptions, and a new
 * subcomponent per call for the screens that inject themselves.
 */
interface MooseComponent {

    fun features(): Map<ConfigFeatureKey, Boolean>

    fun disruptionsRepo(): DisruptionsRepository

    fun disruptionsComponent(): DisruptionsComponent

    fun servicesComponent(): ServicesComponent
}
