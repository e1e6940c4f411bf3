package com.fensanix.api.di

import android.content.Context

/**
 * Implemented by the Application, which holds the API module and builds its component.
 */
interface ApiModuleProvider {

    var apiModule: ApiModule

    var apiComponent: ApiComponent?

    fun initApiComponent()
}

fun Context.apiComponent(): ApiComponent = checkNotNull((applicationContext as ApiModuleProvider).apiComponent) {
    "The API component is built in initApiComponent"
}
