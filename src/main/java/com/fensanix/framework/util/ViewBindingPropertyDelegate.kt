package com.fensanix.framework.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.ui.InjectableBindable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Backs a fragment's binding: it becomes the fragment's viewBinder, which inflates the binding the
 * first time and hands the same binding back when the view is created again.
 */
class ViewBindingPropertyDelegate<T : ViewBinding>(
  owner: InjectableBindable,
  private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ReadWriteProperty<Any, T> {

  private var binding: T? = null

  init {
    owner.viewBinder = { inflater, container ->
      binding ?: inflate(inflater, container, false).also { binding = it }
    }
  }

  override fun getValue(thisRef: Any, property: KProperty<*>): T =
    checkNotNull(binding) { "${property.name} is read before the view is created" }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
    binding = value
  }
}
