package com.fensanix.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its build and the device on every request, e.g.
 * "Fensanix/101 (Android 15; 420dpi)".
 */
class UserAgentRequestInterceptor(
    density: String,
    release: String,
    appName: String,
    buildName: String
) : Interceptor {

    private val userAgent = "$appName/$buildName (Android $release; ${density}dpi)"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
