package com.fensanix.config.di

import javax.inject.Qualifier

/**
 * Marks the values read from the remote config.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Config

/**
 * Marks the config API's own base URL, HTTP client and Retrofit graph.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigApi

/**
 * Marks the coroutine scope the config is fetched in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigScope
