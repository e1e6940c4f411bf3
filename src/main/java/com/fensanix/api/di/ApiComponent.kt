/*
 * Declares the singleton graph over ApiModule that exposes the base API URL; its builder needs
 * both a Context and an ApiModule before build.
 */
package com.fensanix.api.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApiModule::class])
interface ApiComponent {

    fun apiUrl(): String

    @Component.Builder interface Builder {

        @BindsInstance fun context(context: Context): Builder

        fun api(api: ApiModule): Builder

        fun build(): ApiComponent
    }
}
