/*
 * Supplies the graph's own bindings: the feature UI modules, the heartbeat preferences and
 * repository, the Picasso delegate, the ticketing Retrofit services and re-qualified configuration
 * maps. It includes FrameworkModule, ConfigModule, CoreDataModule and MappingModule, so their
 * bindings feed these providers without PuffinComponent listing them all. Constructing the module,
 * whether by the caller or by Dagger during build(), also registers barcode JSON adapters
 * globally. Most providers are @Singleton and run lazily on first request, while the configuration
 * pass-throughs are unscoped.
 */
package com.fensanix.puffin.di

import android.content.Context

import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.cards.CardsApiService
import com.fensanix.api.features.ticketing.contactless.ContactlessApiService
import com.fensanix.api.features.ticketing.coverage.CoverageApiService
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionsApiService
import com.fensanix.api.features.ticketing.verifications.VerificationApiService
import com.fensanix.api.features.ticketing.vouchers.VoucherApiService
import com.fensanix.api.preference.HeartbeatPreferences
import com.fensanix.api.repository.HeartbeatRepository
import com.fensanix.api.serialiser.BarcodeJsonConverter
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigRepository
import com.fensanix.config.api.ConfigSettingModuleKey
import com.fensanix.config.api.ConfigSettingsKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.Config
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.coverage.di.CoverageUiModule
import com.fensanix.features.permits.di.PermitsUiModule
import com.fensanix.features.subscriptions.di.SubscriptionsUiModule
import com.fensanix.features.tickets.api.preferences.NotificationPreferences
import com.fensanix.features.tickets.di.TicketsUiModule
import com.fensanix.features.verification.di.VerificationUiModule
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.SharedAppScope
import com.fensanix.mapping.di.MappingModule
import com.fensanix.puffin.api.repository.PuffinWorkerRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

@Module(includes = [FrameworkModule::class, ConfigModule::class, CoreDataModule::class, MappingModule::class])
class PuffinModule {

    /**
     * Appends the barcode adapters to JsonConverter's shared polymorphic adapter collection.
     * Because this runs in the constructor, it takes effect before Dagger calls any provider in
     * this module.
     */
    init {
        JsonConverter.polymorphicAdapters += BarcodeJsonConverter.adapters
    }

    /**
     * This binding is unscoped, so each injection calls configSettings() again instead of caching
     * one map for the component's lifetime.
     */
    @Named("Puffin") @Provides fun providesSettings(configRepository: ConfigRepository): Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>> = configRepository.configSettings()
    @Provides @Singleton fun providesHeartbeatPreferences(context: Context): HeartbeatPreferences = HeartbeatPreferences(context)

    @Provides @Singleton fun providesCoverageUiModule(context: Context): CoverageUiModule = CoverageUiModule(context)
    @Provides @Singleton fun providesPermitsUiModule(context: Context): PermitsUiModule = PermitsUiModule(context)
    /**
     * The return type is inferred from the constructor, so the binding key is TicketsUiModule. The
     * worker repository and notification preferences must be bound elsewhere in the graph.
     */
    @Provides @Singleton fun providesTicketsUiModule(
        context: Context,
        workerRepository: PuffinWorkerRepository,
        notificationPreferences: NotificationPreferences
    ) = TicketsUiModule(context, workerRepository, notificationPreferences)
    @Provides @Singleton fun providesVerificationUiModule(context: Context): VerificationUiModule = VerificationUiModule(context)
    @Provides @Singleton fun providesVouchersUiModule(context: Context, userRepository: UserRepository): VouchersUiModule = VouchersUiModule(context, userRepository)
    @Provides @Singleton fun providesSubscriptionsUiModule(context: Context, userRepository: UserRepository): SubscriptionsUiModule = SubscriptionsUiModule(context)

    @Provides @Singleton fun providesHeartbeatRepository(prefs: HeartbeatPreferences, config: ConfigRepository, @SharedAppScope appScope: CoroutineScope): HeartbeatRepository =
        HeartbeatRepository(prefs, config, appScope)

    @HalApi @Provides @Singleton
    fun providesCoverageApiService(
        @HalApi retrofit: Retrofit
    ): CoverageApiService = retrofit.create(CoverageApiService::class.java)

    @HalApi @Provides @Singleton
    fun providesVerificationApiService(
        @HalApi retrofit: Retrofit
    ): VerificationApiService = retrofit.create(VerificationApiService::class.java)

    @HalApi @Provides @Singleton
    fun providesVoucherApiService(
        @HalApi retrofit: Retrofit
    ): VoucherApiService = retrofit.create(VoucherApiService::class.java)

    @HalApi @Provides @Singleton
    fun providesCardsApiService(
        @HalApi retrofit: Retrofit
    ): CardsApiService = retrofit.create(CardsApiService::class.java)

    @HalApi @Provides @Singleton
    fun providesContactlessApiService(
        @HalApi retrofit: Retrofit
    ): ContactlessApiService = retrofit.create(ContactlessApiService::class.java)

    @HalApi @Provides @Singleton
    fun providesSubscriptionsApiService(
        @HalApi retrofit: Retrofit
    ): SubscriptionsApiService = retrofit.create(SubscriptionsApiService::class.java)

    /**
     * The inferred type is PicassoDelegate, which matches the component's picassoDelegate()
     * provision method.
     */
    @Provides @Singleton
    fun providesPicassoDelegate(context: Context) = PicassoDelegate(context)

    @Named("Puffin") @Provides fun providesApis(@Config apis: Map<ConfigApiKey, String>) = apis
    @Named("Puffin") @Provides fun providesFeatures(@Config features: Map<ConfigFeatureKey, Boolean>) = features
    @Named("Puffin") @Provides fun providesTokens(@Config tokens: Map<ConfigTokenKey, String>) = tokens
}
