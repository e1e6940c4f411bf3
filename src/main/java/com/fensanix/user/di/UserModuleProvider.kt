package com.fensanix.user.di

import android.content.Context

/**
 * Implemented by the Application, which holds the user module and builds its component.
 */
interface UserModuleProvider {

    var userModule: UserModule

    var userComponent: UserComponent?

    fun initUserComponent()

    fun initUserModule(): UserModule = userModule
}

fun Context.userComponent(): UserComponent = checkNotNull((applicationContext as UserModuleProvider).userComponent) {
    "The user component is built in initUserComponent"
}
