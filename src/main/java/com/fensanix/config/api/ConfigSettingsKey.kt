package com.fensanix.config.api

/**
 * The keys within a module of the config document's "settings". The app names none yet.
 */
enum class ConfigSettingsKey
