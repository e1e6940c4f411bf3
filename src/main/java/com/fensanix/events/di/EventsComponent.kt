/*
 * Declares what the events graph hands out: two UI modules, a rewards child component and
 * injection for the what's-on screen. @Singleton marks the module bindings that live once per
 * built component.
 */
package com.fensanix.events.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.features.attractions.di.AttractionsUiModule
import com.fensanix.features.attractions.ui.activity.WhatsOnActivity
import com.fensanix.features.rewards.di.RewardsComponent
import com.fensanix.features.rewards.di.RewardsUiModule
import com.fensanix.framework.di.FrameworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The what's-on and rewards graph (DaggerEventsComponent builds it): their UI modules, and the
 * screens that inject themselves.
 */
@Singleton
@Component(modules = [FrameworkModule::class, ConfigModule::class, ApiModule::class, EventsModule::class])
interface EventsComponent {

    fun attractionsUiModule(): AttractionsUiModule

    fun rewardsUiModule(): RewardsUiModule

    /**
     * The child reads this component's bindings rather than owning its own.
     */
    fun rewardsComponent(): RewardsComponent

    fun inject(activity: WhatsOnActivity)

    @Component.Builder
    interface Builder {

        // @BindsInstance makes the given Context itself the graph's Context, without any module.
        @BindsInstance
        fun context(context: Context): Builder

        fun framework(framework: FrameworkModule): Builder

        fun config(config: ConfigModule): Builder

        fun api(api: ApiModule): Builder

        fun events(events: EventsModule): Builder

        fun build(): EventsComponent
    }
}
