package com.fensanix.framework.util

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible

/**
 * Shows a screen's views by state: each state names its views and, optionally, a query. setState
 * with a state shows that state's views alone; without one, the views of every state whose query
 * holds.
 */
class ViewStateDelegate(@Suppress("UNUSED_PARAMETER") activity: Activity) {

  private val states = linkedMapOf<Int, Pair<List<View>, (() -> Boolean)?>>()

  fun addViewStateViewsWithQuery(state: Int, views: ArrayList<View>, query: (() -> Boolean)? = null) {
    states[state] = views to query
  }

  fun setState(state: Int? = null) {
    val shown = states.filter { (key, value) -> if (state != null) key == state else value.second?.invoke() == true }
      .flatMap { it.value.first }.toSet()
    states.values.flatMap { it.first }.forEach { it.isVisible = it in shown }
  }
}
