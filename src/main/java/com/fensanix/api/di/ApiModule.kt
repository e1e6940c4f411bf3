package com.fensanix.api.di

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.fensanix.api.HalApi
import com.fensanix.api.JsonApi
import com.fensanix.api.adapter.NetworkResponseAdapterFactory
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.interceptor.UserAgentRequestInterceptor
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.framework.R
import com.fensanix.framework.framework
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The HAL and the JSON:API Retrofit graphs. Both share the base URL in [apiUrl], which the app's
 * subclass sets, and one OkHttp builder; each adds the media type it accepts.
 */
@Module
open class ApiModule {

    @Provides
    @Singleton
    fun providesApiUrl(): String = apiUrl

    @Provides
    @Singleton
    open fun providesInterceptors(context: Context): List<Interceptor> = listOf(
        UserAgentRequestInterceptor(
            DisplayMetrics.DENSITY_DEVICE_STABLE.toString(),
            Build.VERSION.RELEASE.toString(),
            context.getString(R.string.app_name),
            framework().buildName()
        )
    )

    @Provides
    @Singleton
    open fun providesOkHttpClientBuilder(context: Context, interceptors: List<Interceptor>): OkHttpClient.Builder =
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }

    @Provides
    @Singleton
    @HalApi
    fun providesHalApiOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build().accepting("application/hal+json")

    @Provides
    @Singleton
    @HalApi
    fun providesHalApiRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()

    @Provides
    @Singleton
    @HalApi
    fun providesHalApiRetrofit(url: String, @HalApi client: OkHttpClient, @HalApi builder: Retrofit.Builder): Retrofit =
        builder.baseUrl(url).client(client).build()

    @Provides
    @Singleton
    @JsonApi
    fun providesJsonApiOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build().accepting("application/vnd.api+json")

    @Provides
    @Singleton
    @JsonApi
    fun providesJsonApiRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()

    @Provides
    @Singleton
    @JsonApi
    fun providesJsonApiRetrofit(url: String, @JsonApi client: OkHttpClient, @JsonApi builder: Retrofit.Builder): Retrofit =
        builder.baseUrl(url).client(client).build()

    @Provides
    @Singleton
    @HalApi
    fun providesShapeApiService(@HalApi retrofit: Retrofit): ShapeApiService = retrofit.create(ShapeApiService::class.java)

    private fun retrofitBuilder() = Retrofit.Builder()
        .addConverterFactory(JsonConverter.getConverter(Moshi.Builder()))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())

    /**
     * Each client gets its own copy of the shared builder's settings, so the two Accept headers
     * stay apart.
     */
    private fun OkHttpClient.accepting(mediaType: String): OkHttpClient = newBuilder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Accept", mediaType).build()) }
        .build()

    companion object {

        /**
         * The API's base URL, for code that builds addresses outside Retrofit. The app's module
         * sets it when it is constructed.
         */
        var apiUrl: String = ""
    }
}
