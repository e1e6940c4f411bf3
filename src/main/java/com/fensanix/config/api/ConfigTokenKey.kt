package com.fensanix.config.api

/**
 * The keys of the config document's "tokens".
 */
enum class ConfigTokenKey {
	clientId,
	merchantName
}
