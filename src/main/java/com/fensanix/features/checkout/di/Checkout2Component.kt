/*
 * Declares the checkout's singleton-scoped graph. It injects the two checkout fragments and the
 * checkout activity, and it hands out the screen entry module. Its builder takes the Context as a
 * bound instance and each module as an explicit object.
 */
package com.fensanix.features.checkout.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.features.checkout.ui.activity.CheckoutActivity
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.fragment.PaymentResultFragment
import com.fensanix.framework.di.FrameworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The checkout's graph: its screens over the core data, config and API modules.
 */
@Singleton
@Component(
    modules = [
        FrameworkModule::class,
        ApiModule::class,
        ConfigModule::class,
        CoreDataModule::class,
        Checkout2Module::class
    ]
)
interface Checkout2Component {

    fun inject(fragment: CheckoutFragment)

    fun inject(fragment: PaymentResultFragment)

    fun inject(activity: CheckoutActivity)

    /**
     * Singleton-scoped, so every call on one component returns the same CheckoutUiModule.
     */
    fun checkoutUiModule(): CheckoutUiModule

    /**
     * Setters may be called in any order before build; which inputs are required is decided by the
     * builder's build method.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        fun framework(framework: FrameworkModule): Builder

        fun api(api: ApiModule): Builder

        fun config(config: ConfigModule): Builder

        fun coreData(coreData: CoreDataModule): Builder

        fun checkout(checkout: Checkout2Module): Builder

        fun build(): Checkout2Component
    }
}
