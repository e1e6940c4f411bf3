package com.fensanix.framework.util.tracking

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stand-in for the app's Firebase Analytics tracker: Firebase can't run here, so this records the
 * user properties, pages and events it is given instead of sending them.
 */
class FirebaseTracker(context: Context, private val scope: CoroutineScope) {

  val userProperties: MutableMap<String, String> = mutableMapOf()

  val pages: MutableList<String> = mutableListOf()

  val events: MutableList<Pair<String, Bundle>> = mutableListOf()

  /**
   * Sets the fixed properties now, and the user's roles, whether they have favourites and the
   * config version each time those change.
   */
  fun init(roles: Flow<*>, hasFavourites: Flow<Boolean>, configVersion: Flow<*>, properties: Map<String, String>) {
    properties.forEach { (name, value) -> setUserProperty(name, value) }
    roles.onEach { setUserProperty("user_roles", it.toString()) }.launchIn(scope)
    hasFavourites.onEach { setUserProperty("has_favourites", it.toString()) }.launchIn(scope)
    configVersion.onEach { setUserProperty("config_version", it.toString()) }.launchIn(scope)
  }

  fun currentPage(name: String) {
    synchronized(pages) { pages += name }
  }

  fun logEvent(name: String, params: Bundle) {
    synchronized(events) { events += name to params }
  }

  private fun setUserProperty(name: String, value: String) {
    synchronized(userProperties) { userProperties[name] = value }
  }
}
