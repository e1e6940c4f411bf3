package com.fensanix.framework.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.fensanix.api.features.common.Link
import java.util.Locale

/**
 * A coordinate as the API takes it: six decimals, a dot as separator.
 */
fun Double.asCoordinate(): String = String.format(Locale.ROOT, "%.6f", this)

/**
 * A distance in metres as people read it: "250 m", or "1.2 km" from a kilometre on.
 */
fun Float.asDistanceString(): String =
  if (this < 1000f) String.format(Locale.ROOT, "%d m", Math.round(this))
  else String.format(Locale.ROOT, "%.1f km", this / 1000f)

fun String.toLink(): Link = Link(this)

/**
 * Whether the activity can still show dialogs and commit fragments.
 */
fun Activity.isReady(): Boolean =
  !isFinishing && !isDestroyed && (this as? FragmentActivity)?.supportFragmentManager?.isStateSaved != true
