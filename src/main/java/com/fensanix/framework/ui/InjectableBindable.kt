/*
 * Contract for the base fragments: an injector run on attach, a binder that fills binding, and an
 * optional unbind hook.
 */
package com.fensanix.framework.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface InjectableBindable {
  val injector: (Context) -> Unit
  var viewBinder: (LayoutInflater, container: ViewGroup?) -> ViewBinding?
  val binding: ViewBinding?
  fun unbindUi() { }
}
