package com.fensanix.features.omni_search.di

import android.content.Context
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.features.search.di.SearchUiModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The search the app registers in preview: the search feature's screen.
 */
@Module
open class SearchModule {

    @Provides
    @Singleton
    open fun providesSearchUiModule(context: Context): ISearchUiModule = SearchUiModule(context)
}
