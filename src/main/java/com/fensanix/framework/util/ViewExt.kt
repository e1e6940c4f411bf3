package com.fensanix.framework.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import com.google.android.material.color.MaterialColors

/**
 * Inflates the layout with this group as its parent, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View =
  LayoutInflater.from(context).inflate(layout, this, false)

/**
 * The colour the context's theme gives the attribute; transparent without a context or a value.
 */
fun resolveColor(@AttrRes attr: Int, context: Context?): Int =
  context?.let { MaterialColors.getColor(it, attr, Color.TRANSPARENT) } ?: Color.TRANSPARENT

fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun Float.dip(context: Context): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun Int.dip(context: Context): Int = toFloat().dip(context).toInt()
