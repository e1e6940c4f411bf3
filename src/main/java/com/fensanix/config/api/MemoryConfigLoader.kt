package com.fensanix.config.api

/**
 * Keeps the config for the life of the process only.
 */
class MemoryConfigLoader : ConfigLoader {

	@Volatile private var config: AppConfig? = null

	override fun load(): AppConfig? = config

	override fun save(config: AppConfig) {
		this.config = config
	}
}
