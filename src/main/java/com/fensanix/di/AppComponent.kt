/*
 * Declares the app's Dagger graph. The Builder binds the context as an instance and takes four
 * module instances; AppModule has no builder method, so Dagger creates it itself. The built
 * component's accessors hand out the UI modules, the operator repository, the map preferences and
 * the settings list. inject fills the application's injected members.
 */
package com.fensanix.di

import android.content.Context
import com.fensanix.BaseOperatorApplication
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.repository.OperatorRepository
import com.fensanix.features.about.di.AboutUiModule
import com.fensanix.features.decommissioned.di.DecommissionedUiModule
import com.fensanix.features.demo.di.DemoUiModule
import com.fensanix.features.licence.di.LicenceUiModule
import com.fensanix.features.update.di.UpdateUiModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.mapping.api.preference.MappingPreferences
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The app's own graph: its UI modules, the settings list, the operator and the map preferences.
 */
@Singleton
@Component(
    modules = [
        FrameworkModule::class,
        ApiModule::class,
        ConfigModule::class,
        CoreDataModule::class,
        AppModule::class
    ]
)
interface AppComponent {

    fun operatorRepository(): OperatorRepository

    fun mappingPrefs(): MappingPreferences

    fun appUiModule(): AppUiModule

    fun demoUiModule(): DemoUiModule

    fun updateUiModule(): UpdateUiModule

    fun aboutUiModule(): AboutUiModule

    fun licenceUiModule(): LicenceUiModule

    fun decommissionedUiModule(): DecommissionedUiModule

    fun aboutItems(): List<AboutItem>

    fun inject(application: BaseOperatorApplication)

    @Component.Builder
    interface Builder {

        // Puts the context into the graph, where AppModule's UI module providers take it.
        @BindsInstance
        fun context(context: Context): Builder

        fun framework(framework: FrameworkModule): Builder

        fun config(config: ConfigModule): Builder

        // Takes any ApiModule, so a subclass such as AppApiModule, with its own URL and
        // interceptors, can be passed in.
        fun api(api: ApiModule): Builder

        fun coreData(coreData: CoreDataModule): Builder

        fun build(): AppComponent
    }
}
