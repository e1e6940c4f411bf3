package com.fensanix.api

import javax.inject.Qualifier

/**
 * Marks the device's id, which the payments API is sent with each payment intent.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceId
