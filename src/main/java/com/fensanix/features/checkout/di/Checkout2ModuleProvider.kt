package com.fensanix.features.checkout.di

import com.fensanix.framework.BaseFrameworkApplication

/**
 * Implemented by the Application, which builds the checkout's component on first use.
 */
interface Checkout2ModuleProvider {

    val checkout2Module: Checkout2Module

    val checkout2Component: Checkout2Component
}

/**
 * The running application's checkout component.
 */
fun checkout2Component(): Checkout2Component =
    (checkNotNull(BaseFrameworkApplication.application) as Checkout2ModuleProvider).checkout2Component
