package com.fensanix.framework.util

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.ui.InjectableBindable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's binding: declared as `override val binding by ActivityViewBindingPropertyDelegate(X::inflate)`,
 * it sets the activity's viewBinder, which BaseActivity.bindView calls before it shows the root.
 */
class ActivityViewBindingPropertyDelegate<T : ViewBinding>(
  private val inflate: (LayoutInflater) -> T
) {

  private var binding: T? = null

  operator fun provideDelegate(thisRef: InjectableBindable, property: KProperty<*>): ReadOnlyProperty<Any, T> {
    thisRef.viewBinder = { inflater, _ -> binding ?: inflate(inflater).also { binding = it } }
    return ReadOnlyProperty { _, _ ->
      checkNotNull(binding) { "${property.name} is read before the view is created" }
    }
  }
}
