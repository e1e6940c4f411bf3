package com.fensanix.config.api

/**
 * The modules of the config document's "settings". The app names none yet, so every module in a
 * document is skipped.
 */
enum class ConfigSettingModuleKey
