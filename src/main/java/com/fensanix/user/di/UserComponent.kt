/*
 * Declares a singleton-scoped Dagger graph assembled from five modules plus a Context bound
 * through the builder. Its accessors expose the configuration maps, the terms preference, three UI
 * modules and three subcomponents. Callers build it through the nested Builder, which takes each
 * module as an object.
 */
package com.fensanix.user.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.features.account.di.AccountComponent
import com.fensanix.features.account.di.AccountUiModule
import com.fensanix.features.login.di.LoginComponent
import com.fensanix.features.login.di.LoginUiModule
import com.fensanix.features.terms.api.preference.TermsPreference
import com.fensanix.features.terms.di.TermsComponent
import com.fensanix.features.terms.di.TermsUiModule
import com.fensanix.framework.di.FrameworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The account, sign-in and terms graph (DaggerUserComponent builds it): their UI modules, and a
 * new subcomponent per call for the screens that inject themselves.
 */
@Singleton
@Component(modules = [FrameworkModule::class, ApiModule::class, ConfigModule::class, CoreDataModule::class, UserModule::class])
interface UserComponent {

    fun features(): Map<ConfigFeatureKey, Boolean>

    /**
     * Served by UserModule.providesApis in the same way, mapping each API key to a string.
     */
    fun apis(): Map<ConfigApiKey, String>

    fun termsPreference(): TermsPreference

    fun accountUiModule(): AccountUiModule

    fun loginUiModule(): LoginUiModule

    fun termsUiModule(): TermsUiModule

    fun accountComponent(): AccountComponent

    fun loginComponent(): LoginComponent

    fun termsComponent(): TermsComponent

    @Component.Builder
    interface Builder {

        /**
         * Bound as an instance, so the Context itself becomes injectable into provider methods
         * that take one, such as those in UserModule.
         */
        @BindsInstance
        fun context(context: Context): Builder

        fun framework(framework: FrameworkModule): Builder

        fun api(api: ApiModule): Builder

        fun config(config: ConfigModule): Builder

        fun coreData(coreData: CoreDataModule): Builder

        /**
         * The instance passed here is the one the graph calls. Because UserModule and its
         * singleton providers are open, a subclass passed here can override them.
         */
        fun user(user: UserModule): Builder

        fun build(): UserComponent
    }
}
