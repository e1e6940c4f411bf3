/*
 * Declares a singleton-scoped Dagger graph over seven modules. It hands out the network features'
 * UI modules, shared repositories, preferences and config maps, and it creates their
 * subcomponents. The app builds it through Builder, giving a Context and optionally its own module
 * instances. Callers then read objects from the provision methods, or call inject to fill the
 * widget configuration activities' fields. Bindings marked @Singleton are created once per
 * component instance and shared by every provision method and subcomponent that asks for them.
 */
package com.fensanix.moose.di

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fensanix.api.di.ApiModule
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.departureboard.di.DeparturesComponent
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.disruptions.di.DisruptionsComponent
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.explore.di.ExploreComponent
import com.fensanix.features.explore.di.ExploreUiModule
import com.fensanix.features.favourites.di.FavouritesComponent
import com.fensanix.features.favourites.di.FavouritesUiModule
import com.fensanix.features.journeyplanner.di.JourneyPlannerComponent
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule
import com.fensanix.features.linejourney.di.LineJourneyComponent
import com.fensanix.features.linejourney.di.LineJourneyUiModule
import com.fensanix.features.livebuses.di.LiveBusesComponent
import com.fensanix.features.livebuses.di.LiveBusesUiModule
import com.fensanix.features.search.di.SearchComponent
import com.fensanix.features.services.di.ServicesComponent
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.timetables.di.TimetablesComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.di.MappingModule
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity
import com.fensanix.moose.ui.widget.savedjourney.SavedJourneyWidgetConfigureActivity
import com.fensanix.moose.ui.widget.timetable.FavouriteTimetableWidgetConfigureActivity
import com.fensanix.notifications.di.NotificationModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The network features' graph (DaggerMooseComponent builds it): their UI modules, the shared
 * repositories and preferences, and the subcomponents the screens inject themselves from.
 */
@Singleton
@Component(
    modules = [
        FrameworkModule::class, ApiModule::class, ConfigModule::class, CoreDataModule::class, MooseModule::class,
        NotificationModule::class, MappingModule::class
    ]
)
interface MooseComponent {

    fun features(): Map<ConfigFeatureKey, Boolean>

    fun apis(): Map<ConfigApiKey, String>

    fun mappingPreferences(): MappingPreferences

    fun disruptionsRepo(): DisruptionsRepository

    fun departuresUiModule(): DeparturesUiModule

    fun disruptionsUiModule(): DisruptionsUiModule

    fun exploreUiModule(): ExploreUiModule

    fun favouritesUiModule(): FavouritesUiModule

    fun journeyPlannerUiModule(): JourneyPlannerUiModule

    fun lineJourneyUiModule(): LineJourneyUiModule

    fun liveBusesUiModule(): LiveBusesUiModule

    fun servicesUiModule(): ServicesUiModule

    /**
     * Returns the ITimetablesUiModule binding, which MooseModule declares by its interface rather
     * than by the concrete class.
     */
    fun timetablesUiModule(): ITimetablesUiModule

    fun searchUiModule(): ISearchUiModule

    /**
     * The ticketing feature's advert and ticket shortcut for a screen: a view for the parent, or none.
     */
    fun ticketAdvertViewProvider(): (Bundle, ViewGroup) -> View?

    fun ticketShortcutViewProvider(): (Bundle, ViewGroup) -> View?

    fun mapPreferences(): MapPreferences

    fun promptPreferences(): PromptPreferences

    fun favouritesPreferences(): FavouritesPreference

    fun picassoDelegate(): PicassoDelegate

    /**
     * These builders let the caller give a subcomponent its own inputs before build. Each build
     * makes a new subcomponent that still sees this component's bindings.
     */
    fun getExploreComponentBuilder(): ExploreComponent.Builder

    fun getDeparturesComponentBuilder(): DeparturesComponent.Builder

    fun getJourneyPlannerComponentBuilder(): JourneyPlannerComponent.Builder

    fun getLineJourneyComponentBuilder(): LineJourneyComponent.Builder

    fun getLiveBusesComponentBuilder(): LiveBusesComponent.Builder

    /**
     * These subcomponents are returned directly, so they take no inputs; each call makes a new
     * instance.
     */
    fun disruptionsComponent(): DisruptionsComponent

    fun favouritesComponent(): FavouritesComponent

    fun servicesComponent(): ServicesComponent

    fun timetablesComponent(): TimetablesComponent

    fun searchComponent(): SearchComponent

    /**
     * Dagger fills only the members declared on the parameter's type and its supertypes, so a
     * subclass passed here gets none of its own injected fields set.
     */
    fun inject(activity: FavouriteTimetableWidgetConfigureActivity)

    fun inject(activity: FavouriteStopWidgetConfigureActivity)

    fun inject(activity: SavedJourneyWidgetConfigureActivity)

    /**
     * build() fails unless context was set. If a module setter is left uncalled, build creates
     * that module with its no-argument constructor where the module has one.
     */
    @Component.Builder
    interface Builder {

        // This Context is bound into the graph as given, and it is the Context that MooseModule's
        // providers receive.
        @BindsInstance
        fun context(context: Context): Builder

        fun framework(module: FrameworkModule): Builder

        fun api(module: ApiModule): Builder

        fun config(module: ConfigModule): Builder

        fun coreData(module: CoreDataModule): Builder

        // Passing the app's subclass here is what makes its overrides take effect; without this
        // call, build uses a plain MooseModule.
        fun moose(module: MooseModule): Builder

        fun notification(module: NotificationModule): Builder

        fun build(): MooseComponent
    }
}
