package com.fensanix.di

import com.fensanix.BuildConfig
import com.fensanix.api.di.ApiModule

/**
 * The API at the operator's gateway, or at the server the fensanix.server setting names.
 */
class AppApiModule : ApiModule() {

    init {
        apiUrl = serverAddress(BuildConfig.gatewayUrl)
    }
}
