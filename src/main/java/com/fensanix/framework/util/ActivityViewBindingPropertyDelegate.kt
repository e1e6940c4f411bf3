package com.fensanix.framework.util

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Backs an activity's binding: inflated from the activity's inflater the first time it is read
 * (BaseActivity reads it in onCreate and shows its root), then the same binding.
 */
class ActivityViewBindingPropertyDelegate<T : ViewBinding>(
  private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Activity, T> {

  private var binding: T? = null

  override fun getValue(thisRef: Activity, property: KProperty<*>): T =
    binding ?: inflate(thisRef.layoutInflater).also { binding = it }
}
