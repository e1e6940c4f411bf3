/*
 * Supplies the app-wide LocationRepository, built on the application context and marked @Singleton
 * so the component shares one instance.
 */
package com.fensanix.mapping.di

import android.content.Context
import com.fensanix.framework.di.AppContext
import com.fensanix.mapping.api.repository.LocationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MappingModule {

    @Provides
    @Singleton
    fun providesLocationRepository(@AppContext context: Context): LocationRepository = LocationRepository(context)
}
