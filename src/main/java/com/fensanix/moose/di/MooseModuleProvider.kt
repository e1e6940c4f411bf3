package com.fensanix.moose.di

import android.content.Context
import com.fensanix.framework.BaseFrameworkApplication

/**
 * Implemented by the Application, which builds the network features' component.
 */
interface MooseModuleProvider {

    var mooseModule: MooseModule

    var mooseComponent: MooseComponent?

    fun initMooseComponent()

    /**
     * The module the component is built with; the application may set the features' hooks first.
     */
    fun initMooseModule(): MooseModule = mooseModule
}

fun mooseComponent(context: Context): MooseComponent = context.mooseComponent()

@JvmName("mooseComponentOf")
fun Context.mooseComponent(): MooseComponent = checkNotNull((applicationContext as MooseModuleProvider).mooseComponent) {
    "The moose component is built in initMooseComponent"
}

/**
 * The running application's moose component.
 */
fun mooseComponent(): MooseComponent = checkNotNull(BaseFrameworkApplication.application).mooseComponent()
