package com.fensanix.api

import javax.inject.Qualifier

/**
 * Marks the Retrofit graph of the HAL API and the services created from it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HalApi
