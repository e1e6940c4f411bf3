package com.fensanix.framework.api.preference

import android.content.Context
import androidx.core.content.edit

/**
 * Settings kept per home-screen widget in one preferences file: each value under
 * "<widgetId>_<name>".
 */
open class BaseWidgetPreferences(context: Context, name: String) {

  private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

  /** The widget's values by name; empty for a widget never configured. */
  fun getValues(widgetId: Int): MutableMap<String, Any?> {
    val prefix = "${widgetId}_"
    return preferences.all.filterKeys { it.startsWith(prefix) }
      .mapKeys { it.key.removePrefix(prefix) }
      .toMutableMap()
  }

  fun setValues(widgetId: Int, values: Map<String, Any?>) = preferences.edit {
    values.forEach { (name, value) ->
      val key = "${widgetId}_$name"
      when (value) {
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        null -> remove(key)
        else -> putString(key, value.toString())
      }
    }
  }

  fun delete(widgetId: Int) = preferences.edit {
    preferences.all.keys.filter { it.startsWith("${widgetId}_") }.forEach { remove(it) }
  }
}
