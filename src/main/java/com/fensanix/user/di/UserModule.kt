/*
 * Declares the user graph's providers. Five are open @Singleton methods: the terms preference, the
 * account, login and terms UI modules, and a @HalApi TermsApiService. The other two are unscoped
 * pass-throughs that re-expose the @Config feature and API maps without a qualifier. The class is
 * open, so a subclass handed to UserComponent's builder can replace any of the singleton
 * providers.
 */
package com.fensanix.user.di

import android.content.Context
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.terms.TermsApiService
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.account.di.AccountUiModule
import com.fensanix.features.login.di.LoginUiModule
import com.fensanix.features.terms.api.preference.TermsPreference
import com.fensanix.features.terms.di.TermsUiModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
open class UserModule {

    @Provides @Singleton
    open fun providesTermsPreferences(context: Context) = TermsPreference(context)

    @Provides @Singleton
    open fun providesAccountUiModule(context: Context, userRepository: UserRepository) = AccountUiModule(context, userRepository)

    @Provides @Singleton
    open fun providesLoginUiModule(context: Context, userRepository: UserRepository) = LoginUiModule(context, userRepository)

    @Provides @Singleton
    open fun providesTermsUiModule(context: Context) = TermsUiModule(context)

    @Provides @Singleton @HalApi
    open fun providesTermsApiService(@HalApi retrofit: Retrofit): TermsApiService = retrofit.create(TermsApiService::class.java)

    @Provides fun providesFeatures(@Config features: Map<ConfigFeatureKey, Boolean>) = features

    @Provides fun providesApis(@Config apis: Map<ConfigApiKey, String>) = apis
}
