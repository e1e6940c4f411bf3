package com.fensanix.moose.di

import com.fensanix.config.api.ConfigFeatureKey
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.di.DisruptionsComponent
import com.fensanix.features.journeyplanner.di.JourneyPlannerComponent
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

    /**
     * The ticketing feature's advert and ticket shortcut for a screen: a view for the parent, or none.
     */
    fun ticketAdvertViewProvider(): (Bundle, ViewGroup) -> View?

    fun ticketShortcutViewProvider(): (Bundle, ViewGroup) -> View?

    fun getJourneyPlannerComponentBuilder(): JourneyPlannerComponent.Builder
}
