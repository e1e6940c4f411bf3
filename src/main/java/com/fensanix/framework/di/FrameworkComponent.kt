/*
 * Exposes the framework's shared objects to the application. The builder takes the Context and a
 * FrameworkModule instance, and each accessor returns the binding that module supplies.
 */
package com.fensanix.framework.di

import android.content.Context
import android.content.pm.ShortcutInfo
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The lists and maps are single mutable instances, so the application can refill them in place.
 */
@Singleton
@Component(modules = [FrameworkModule::class])
interface FrameworkComponent {

  @SharedAppScope fun sharedScope(): CoroutineScope

  fun uiModules(): List<UiModule>

  fun navigationOverlay(): Map<Int, MenuItem>

  /**
   * This binding is unscoped, so each call rebuilds the map from the modules and overlay entries
   * registered so far.
   */
  @Named("navigationItems") fun navigationItems(): Map<Int, MenuItem>

  fun appShortcuts(): List<ShortcutInfo>

  @Named("buildName") fun buildName(): String

  @AppContext fun appContext(): Context

  @Component.Builder interface Builder {

    @BindsInstance fun context(context: Context): Builder

    /**
     * The instance passed here is the one every factory calls, so a subclass's overrides supply
     * the values.
     */
    fun framework(framework: FrameworkModule): Builder

    fun build(): FrameworkComponent
  }
}
