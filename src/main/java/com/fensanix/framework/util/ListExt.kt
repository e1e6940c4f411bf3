package com.fensanix.framework.util

/**
 * Runs the action on each item with the one after it (null for the last).
 */
fun <T> List<T>.forEachPeek(action: (T, T?) -> Unit) = forEachIndexed { index, item -> action(item, getOrNull(index + 1)) }
