/*
 * Builds the configuration graph. A Retrofit client for the config endpoint produces
 * ConfigApiService, which is combined with a loader and a coroutine scope into one
 * ConfigRepository, and every @Config value is read from that repository. Constructing the module
 * registers the config JSON adapters, so the converter built later knows about them. The
 * repository is stored in a companion field, so it outlives any single component and is shared by
 * every graph that includes this module.
 */
package com.fensanix.config.di

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.fensanix.api.adapter.NetworkResponseAdapterFactory
import com.fensanix.api.interceptor.UserAgentRequestInterceptor
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigApiService
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigLoader
import com.fensanix.config.api.ConfigRepository
import com.fensanix.config.api.ConfigSettingModuleKey
import com.fensanix.config.api.ConfigSettingsKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.api.MemoryConfigLoader
import com.fensanix.config.util.serialisers.ConfigJsonConverter
import com.fensanix.framework.R
import com.fensanix.framework.di.DispatcherDelegate
import com.fensanix.framework.framework
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

@Module
open class ConfigModule {

	/**
	 * Runs once for each module instance, before Dagger calls any provider on it. Calling putAll
	 * again with the same keys replaces the earlier entries.
	 */
	init {
		// Add ConfigJsonConverter typeAdapters to the JsonConverter
		JsonConverter.typeAdapters.putAll(ConfigJsonConverter.getAdapters())
	}

	/**
	 * A missing featurePreview entry gives null, and null == true is false. Preview is therefore
	 * on only when the flag is present and true.
	 */
	@Config
	@Provides
	fun providesPreview(repo: ConfigRepository) = repo.configFeatures()[ConfigFeatureKey.featurePreview] == true

	/**
	 * This provider is unscoped, so each injection reads the repository again and gets its current
	 * maps.
	 */
	@Config
	@Provides
	fun providesConfigApis(repo: ConfigRepository): Map<ConfigApiKey, String> = repo.configApis()

	@Config
	@Provides
	fun providesConfigTokens(repo: ConfigRepository): Map<ConfigTokenKey, String> = repo.configTokens()

	@Config
	@Provides
	fun providesConfigFeatures(repo: ConfigRepository): Map<ConfigFeatureKey, Boolean> = repo.configFeatures()

	@Config
	@Provides
	fun providesConfigExperiments(repo: ConfigRepository): Map<String, Boolean> = repo.configExperiments()

	@Config
	@Provides
	fun providesConfigSettings(repo: ConfigRepository): Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>> = repo.configSettings()

	@Provides
	@Singleton
	open fun providesConfigLoader(): ConfigLoader = MemoryConfigLoader()

	// Empty by default; the base URL is expected to come from an overriding module
	@Provides
	@Singleton
	@ConfigApi
	open fun providesConfigApi(): String = ""

	/**
	 * SupervisorJob keeps one failed child coroutine from cancelling the scope or its sibling
	 * coroutines.
	 */
	@Provides
	@Singleton
	@ConfigScope
	fun providesConfigScope() = CoroutineScope(SupervisorJob() + DispatcherDelegate.default)

	/**
	 * The first call creates the repository and starts checkForUpdates. Later calls return the
	 * cached instance and do not check again, even when they come from another component or module
	 * instance.
	 */
	@Provides
	@Singleton
	fun providesConfigRepository(
			@ConfigApi api: ConfigApiService,
			loader: ConfigLoader,
			@ConfigScope scope: CoroutineScope
	): ConfigRepository = _configRepository ?: ConfigRepository(api, loader, scope).also {
		it.checkForUpdates()
		_configRepository = it
	}

	@Provides
	@Singleton
	@ConfigApi
	open fun providesConfigApiService(@ConfigApi retrofit: Retrofit): ConfigApiService = retrofit.create(ConfigApiService::class.java)

	/**
	 * The user agent carries the screen density, the OS release, the app name and the build name.
	 */
	@Provides
	@Singleton
	@ConfigApi
	fun providesOkHttpClientBuilder(context: Context): OkHttpClient.Builder = OkHttpClient.Builder()
			.addInterceptor(
					UserAgentRequestInterceptor(
							DisplayMetrics.DENSITY_DEVICE_STABLE.toString(),
							Build.VERSION.RELEASE.toString(),
							context.getString(R.string.app_name),
							framework().buildName()
					)
			)

	@Provides
	@Singleton
	@ConfigApi
	fun providesOkHttpClient(@ConfigApi okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient = okHttpClientBuilder.build()

	@Provides
	@Singleton
	@ConfigApi
	fun providesRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
			.addConverterFactory(JsonConverter.getConverter(Moshi.Builder()))
			.addCallAdapterFactory(NetworkResponseAdapterFactory())

	@Provides
	@Singleton
	@ConfigApi
	fun providesRetrofit(
			@ConfigApi url: String,
			@ConfigApi okHttpClient: OkHttpClient,
			@ConfigApi retrofitBuilder: Retrofit.Builder
	): Retrofit = retrofitBuilder
			.baseUrl(url)
			.client(okHttpClient.newBuilder().addInterceptor(object : Interceptor {
				override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
			}).build())
			.build()

	companion object {

		private var _configRepository: ConfigRepository? = null
	}
}
