package com.fensanix.config.api

/**
 * The keys of the config document's "apis": addresses the app opens.
 */
enum class ConfigApiKey {
	feedbackUrl
}
