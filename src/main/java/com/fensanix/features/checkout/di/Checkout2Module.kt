/*
 * Provides the checkout's device id and its screen entry module, both built from the graph's
 * Context.
 */
package com.fensanix.features.checkout.di

import android.content.Context
import com.fensanix.api.DeviceId
import com.fensanix.framework.util.androidDeviceId
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class Checkout2Module {

    /**
     * Unscoped, so each request reads the id again.
     */
    @Provides
    @DeviceId
    open fun providesDeviceId(context: Context): String = context.androidDeviceId()

    @Provides
    @Singleton
    fun providesCheckoutUiModule(context: Context): CheckoutUiModule = CheckoutUiModule(context)
}
