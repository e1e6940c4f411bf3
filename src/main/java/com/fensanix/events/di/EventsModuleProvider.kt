package com.fensanix.events.di

import android.content.Context

/**
 * Implemented by the Application, which holds the events module and builds its component.
 */
interface EventsModuleProvider {

    var eventsModule: EventsModule

    var eventsComponent: EventsComponent?

    fun initEventsComponent()

    fun initEventsModule(): EventsModule = eventsModule
}

fun eventsComponent(context: Context): EventsComponent = context.eventsComponent()

@JvmName("eventsComponentOf")
fun Context.eventsComponent(): EventsComponent = checkNotNull((applicationContext as EventsModuleProvider).eventsComponent) {
    "The events component is built in initEventsComponent"
}
