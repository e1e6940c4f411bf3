package com.fensanix.config.api

/**
 * The remote config document. Its enum-keyed maps are read by ConfigJsonConverter's adapters.
 */
data class AppConfig(
	val version: String? = null,
	val features: Map<ConfigFeatureKey, Boolean> = emptyMap(),
	val tokens: Map<ConfigTokenKey, String> = emptyMap(),
	val apis: Map<ConfigApiKey, String> = emptyMap(),
	val settings: Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Any>> = emptyMap(),
	val experiments: Map<String, Boolean> = emptyMap()
)
