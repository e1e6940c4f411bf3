package com.fensanix.di

import android.content.Context

/**
 * Implemented by the Application, which holds the app module and builds its component.
 */
interface AppModuleProvider {

    var appModule: AppModule

    var appComponent: AppComponent?

    fun initAppComponent()
}

fun Context.appComponent(): AppComponent = checkNotNull((applicationContext as AppModuleProvider).appComponent) {
    "The app component is built in initAppComponent"
}
