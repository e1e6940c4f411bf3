package com.fensanix.config.api

import com.fensanix.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Holds the remote config. Until a config has been fetched (or the loader held one) every map is
 * empty, so each feature counts as off; a failed fetch keeps the config held.
 */
class ConfigRepository(
		private val api: ConfigApiService,
		private val loader: ConfigLoader,
		private val scope: CoroutineScope
) {

	/**
	 * Set for testers: later fetches ask for the testers' variant of the config.
	 */
	var testOverride: Boolean = false

	/**
	 * While set, screens show no live data, so screenshots are the same each time.
	 */
	var screenshotMode: Boolean = false

	private val config = MutableStateFlow(loader.load())

	/**
	 * Emits the config held, if any, then each config fetched that differs from it.
	 */
	fun configFlow(): Flow<AppConfig> = config.filterNotNull()

	fun version(): String? = config.value?.version

	fun configFeatures(): Map<ConfigFeatureKey, Boolean> = config.value?.features ?: emptyMap()

	fun configTokens(): Map<ConfigTokenKey, String> = config.value?.tokens ?: emptyMap()

	fun configApis(): Map<ConfigApiKey, String> = config.value?.apis ?: emptyMap()

	fun configSettings(): Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>> = config.value?.settings ?: emptyMap()

	fun configExperiments(): Map<String, Boolean> = config.value?.experiments ?: emptyMap()

	/**
	 * Fetches the config in the repository's scope; the returned job ends when it is kept or the
	 * fetch failed.
	 */
	fun checkForUpdates(): Job = scope.launch {
		val response = api.getConfig(testOverride)
		if (response is ApiResponse.Success) {
			loader.save(response.data)
			config.value = response.data
		}
	}

	/**
	 * Fetches the config again, as after testOverride changed.
	 */
	fun reload(): Job = checkForUpdates()
}
