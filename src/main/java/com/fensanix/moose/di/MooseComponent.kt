package com.fensanix.moose.di

import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.config.api.ConfigFeatureKey
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.di.DisruptionsComponent
import com.fensanix.features.journeyplanner.di.JourneyPlannerComponent
import com.fensanix.features.favourites.di.FavouritesComponent
import com.fensanix.features.favourites.di.FavouritesUiModule
import com.fensanix.features.search.di.SearchComponent
import com.fensanix.features.services.di.ServicesComponent
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.timetables.di.TimetablesComponent
import com.fensanix.features.explore.di.ExploreComponent
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity

/**
 * The network features' graph (DaggerMooseComponent builds it): the shared disruptions, and a new
 * subcomponent per call for the screens that inject themselves.
 */
interface MooseComponent {

    fun features(): Map<ConfigFeatureKey, Boolean>

    fun disruptionsRepo(): DisruptionsRepository

    fun favouritesUiModule(): FavouritesUiModule

    fun servicesUiModule(): ServicesUiModule

    fun disruptionsComponent(): DisruptionsComponent

    fun favouritesComponent(): FavouritesComponent

    fun servicesComponent(): ServicesComponent

    /**
     * The ticketing feature's advert and ticket shortcut for a screen: a view for the parent, or none.
     */
    fun ticketAdvertViewProvider(): (Bundle, ViewGroup) -> View?

    fun ticketShortcutViewProvider(): (Bundle, ViewGroup) -> View?

    fun getJourneyPlannerComponentBuilder(): JourneyPlannerComponent.Builder

    fun timetablesComponent(): TimetablesComponent

    fun searchComponent(): SearchComponent

    fun mapPreferences(): MapPreferences

    fun promptPreferences(): PromptPreferences

    fun getExploreComponentBuilder(): ExploreComponent.Builder

    fun inject(activity: FavouriteStopWidgetConfigureActivity)
}
