package com.fensanix.puffin.di

import android.content.Context

/**
 * Implemented by the Application, which holds the ticketing module and builds its component.
 */
interface PuffinModuleProvider {

    var puffinModule: PuffinModule

    var puffinComponent: PuffinComponent?

    fun initPuffinComponent()

    fun initPuffinModule(): PuffinModule = puffinModule
}

fun puffinComponent(context: Context): PuffinComponent = context.puffinComponent()

@JvmName("puffinComponentOf")
fun Context.puffinComponent(): PuffinComponent = checkNotNull((applicationContext as PuffinModuleProvider).puffinComponent) {
    "The puffin component is built in initPuffinComponent"
}
