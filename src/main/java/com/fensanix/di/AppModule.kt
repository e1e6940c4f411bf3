package com.fensanix.di

import android.content.Context
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import com.fensanix.api.HalApi
import com.fensanix.api.features.common.OperatorApiService
import com.fensanix.core.data.repository.OperatorRepository
import com.fensanix.features.about.di.AboutUiModule
import com.fensanix.features.decommissioned.di.DecommissionedUiModule
import com.fensanix.features.demo.di.DemoUiModule
import com.fensanix.features.licence.di.LicenceUiModule
import com.fensanix.features.update.di.UpdateUiModule
import com.fensanix.framework.ui.AboutItem
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The app's own modules and the settings list, kept for the life of the component so a new
 * config refills the same list and keeps the same modules.
 */
@Module
open class AppModule {

    @Provides
    @Singleton
    fun providesAboutItems(): List<AboutItem> = arrayListOf()

    @Provides
    @Singleton
    open fun providesAppUiModule(context: Context) = AppUiModule(context)

    @Provides
    @Singleton
    open fun providesDemoUiModule(context: Context) = DemoUiModule(context)

    @Provides
    @Singleton
    open fun providesUpdateUiModule(context: Context) = UpdateUiModule(context)

    @Provides
    @Singleton
    open fun providesAboutUiModule(context: Context) = AboutUiModule(context)

    @Provides
    @Singleton
    open fun providesLicenceUiModule(context: Context) = LicenceUiModule(context)

    @Provides
    @Singleton
    open fun providesDecommissionedUiModule(context: Context) = DecommissionedUiModule(context)

    @Provides
    @Singleton
    fun providesOperatorApiService(@HalApi retrofit: Retrofit): OperatorApiService =
        retrofit.create(OperatorApiService::class.java)

    @Provides
    @Singleton
    fun providesOperatorRepository(api: OperatorApiService) = OperatorRepository(api)

    /**
     * WorkManager's factory: features add their own worker factories to it; a worker no factory
     * makes is created by WorkManager's default.
     */
    @Provides
    @Singleton
    fun providesWorkerFactory(): WorkerFactory = DelegatingWorkerFactory()
}
