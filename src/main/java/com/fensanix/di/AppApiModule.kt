package com.fensanix.di

import android.content.Context
import com.fensanix.BuildConfig
import com.fensanix.api.di.ApiModule
import com.fensanix.core.data.di.CoreDataModuleProvider
import okhttp3.Interceptor

/**
 * The API at the operator's gateway, or at the server the fensanix.server setting names. A request
 * that carries no Authorization of its own is sent with the signed-in user's.
 */
class AppApiModule : ApiModule() {

    init {
        apiUrl = serverAddress(BuildConfig.gatewayUrl)
    }

    override fun providesInterceptors(context: Context): List<Interceptor> = super.providesInterceptors(context) + Interceptor { chain ->
        val request = chain.request()
        val authorization = (context.applicationContext as? CoreDataModuleProvider)?.coreDataComponent?.userRepository()?.authorization
        chain.proceed(if (request.header("Authorization") != null || authorization == null) request
            else request.newBuilder().header("Authorization", authorization).build())
    }
}
