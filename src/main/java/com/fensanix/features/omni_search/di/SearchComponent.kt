/*
 * Declares the search graph and its builder: a context bound as an instance, setters for each
 * listed module, and a single exit, searchUiModule(). The Singleton scope on the component is what
 * lets the module's Singleton provides method be kept once per component.
 */
package com.fensanix.features.omni_search.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.framework.di.FrameworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The search graph the app builds in preview, over the core data, config and API modules.
 */
@Singleton
@Component(
    modules = [
        FrameworkModule::class,
        ApiModule::class,
        ConfigModule::class,
        CoreDataModule::class,
        SearchModule::class
    ]
)
interface SearchComponent {

    fun searchUiModule(): ISearchUiModule

    @Component.Builder
    interface Builder {

        /**
         * The context passed here is what the search module's provides method receives.
         */
        @BindsInstance
        fun context(context: Context): Builder

        fun framework(framework: FrameworkModule): Builder

        fun api(api: ApiModule): Builder

        fun config(config: ConfigModule): Builder

        fun coreData(coreData: CoreDataModule): Builder

        fun search(search: SearchModule): Builder

        fun build(): SearchComponent
    }
}
