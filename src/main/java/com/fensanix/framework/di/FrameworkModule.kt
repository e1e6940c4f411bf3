/*
 * Provides the framework's bindings to FrameworkComponent. The registry objects (feature list,
 * overlay, shortcuts) are created once per component, and the application fills them later.
 * providesNavigationItems reads the feature list and the overlay together to build the drawer's
 * map. Only methods marked @Provides become bindings; the other open methods are read from the
 * module object directly.
 */
package com.fensanix.framework.di

import android.app.Activity
import android.content.Context
import android.content.pm.ShortcutInfo
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences
import com.fensanix.framework.util.tracking.FirebaseTracker
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app subclasses this to name its launch activity, build name and feedback form.
 */
@Module
open class FrameworkModule {

  open fun providesLaunchActivity(): Class<out Activity>? = null

  @Provides
  @Named("buildName")
  open fun providesBuildName(): String = ""

  open fun providesFeedbackUrl(): String? = null

  /**
   * It returns a function, so the map's contents are gathered each time it is invoked rather than
   * when the module is created.
   */
  open fun providesFeedbackMap(): () -> Map<String, String> = { emptyMap() }

  /**
   * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
   * DispatcherDelegate.default is read once, when the single scope is built, so a test must
   * replace it before the scope is first requested.
   */
  @Provides
  @Singleton
  @SharedAppScope
  fun providesSharedAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + DispatcherDelegate.default)

  @Provides
  @AppContext
  fun providesAppContext(context: Context): Context = context.applicationContext

  @Provides
  @Singleton
  fun providesUiModules(): List<UiModule> = arrayListOf()

  @Provides
  @Singleton
  fun providesNavigationOverlay(): Map<Int, MenuItem> = hashMapOf()

  /**
   * The drawer's entries, read afresh on each call: each registered feature's item under its id,
   * then the overlay's items (which replace a feature's item under the same id).
   */
  @Provides
  @Named("navigationItems")
  fun providesNavigationItems(uiModules: List<UiModule>, overlay: Map<Int, MenuItem>): Map<Int, MenuItem> {
    val items = linkedMapOf<Int, MenuItem>()
    // The list is copied while its monitor is held, and the loop runs over the copy. Modules whose
    // navigationItem is null or not a FeatureMenuItem are skipped.
    synchronized(uiModules) { uiModules.toList() }.forEach { module ->
      (module.navigationItem() as? FeatureMenuItem)?.let { items[it.id] = it }
    }
    // An overlay id already present keeps its place in the linked map but takes the overlay's
    // item. New ids follow in the overlay's iteration order. For example, features 10 and 20 with
    // overlay {20: X, 30: Y} give 10, 20→X, 30→Y.
    items.putAll(overlay)
    return items
  }

  @Provides
  @Singleton
  fun providesAppShortcuts(): List<ShortcutInfo> = arrayListOf()

  @Provides
  @Singleton
  fun providesFeedbackPromptPreferences(context: Context): FeedbackPromptPreferences = FeedbackPromptPreferences(context)

  companion object {
    // It is held on the companion, so there is one value per process, null until something assigns
    // it.
    var defaultTracker: FirebaseTracker? = null
  }
}
