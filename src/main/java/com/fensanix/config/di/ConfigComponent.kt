/*
 * Defines the Dagger graph for remote configuration. Each @Config map and the preview flag are
 * read from ConfigRepository every time they are requested, while the loader and the repository
 * are singletons. A ConfigModule subclass may be passed to the builder to replace its open
 * providers.
 */
package com.fensanix.config.di

import android.content.Context
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigLoader
import com.fensanix.config.api.ConfigRepository
import com.fensanix.config.api.ConfigSettingModuleKey
import com.fensanix.config.api.ConfigSettingsKey
import com.fensanix.config.api.ConfigTokenKey
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ConfigModule::class])
interface ConfigComponent {

	@Config fun features(): Map<ConfigFeatureKey, Boolean>

	@Config fun isInPreview(): Boolean

	@Config fun tokens(): Map<ConfigTokenKey, String>

	@Config fun apis(): Map<ConfigApiKey, String>

	@Config fun settings(): Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>>

	@Config fun experiments(): Map<String, Boolean>

	fun configLoader(): ConfigLoader

	fun configRepository(): ConfigRepository

	/**
	 * Context has no provider in ConfigModule, so it must be bound here before build. The OkHttp
	 * builder needs it to read the app name.
	 */
	@Component.Builder interface Builder {

		@BindsInstance fun context(context: Context): Builder

		fun config(configModule: ConfigModule): Builder

		fun build(): ConfigComponent
	}
}
