package com.fensanix.di

import android.content.Context
import com.fensanix.BuildConfig
import com.fensanix.config.di.ConfigModule

/**
 * The config at the operator's config API, or at the server the fensanix.server setting names.
 */
class AppConfigModule(context: Context) : ConfigModule() {

    override fun providesConfigApi(): String = serverAddress(BuildConfig.CONFIG_API)
}
