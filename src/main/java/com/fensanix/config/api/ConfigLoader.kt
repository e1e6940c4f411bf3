package com.fensanix.config.api

/**
 * Keeps the last config fetched, so a new repository starts from it.
 */
interface ConfigLoader {

	fun load(): AppConfig?

	fun save(config: AppConfig)
}
