/*
 * Base bottom sheet dialog that runs a context injector on attach, builds its view through a
 * replaceable binder lambda, then applies window insets to views that subclasses declare. The
 * binder is expected to fill binding as a side effect, because onCreateView reads binding right
 * after calling it. Subclasses override the two inset maps and onInsetSet to react to insets.
 */
package com.fensanix.framework.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.R
import com.fensanix.framework.util.applyInsets
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment
  : BottomSheetDialogFragment(), InjectableBindable {

  override val injector: (Context) -> Unit = {}

  override var viewBinder: (LayoutInflater, ViewGroup?) -> ViewBinding? = { _, _ -> null }

  override fun unbindUi() = super.unbindUi()

  open val insetPaddingViews: Map<Int, List<View>> get() = emptyMap()
  open val insetMarginViews: Map<Int, List<View>> get() = emptyMap()

  override fun getTheme() = R.style.PassengerBottomSheetDialogTheme

  override fun onAttach(context: Context) {
    super.onAttach(context)
    injector(context)
  }
  
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    viewBinder(inflater, container)
    // With no binding the superclass view is used, and !! throws if that is null too.
    return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindInsets()
  }

  // onInsetSet is attached to one map only: padding views when there are any, otherwise margin
  // views.
  open fun bindInsets() {
    var hasPaddingViews = false
    if (insetPaddingViews.isNotEmpty()) {
      insetPaddingViews.applyInsets(isPadding = true) { onInsetSet(it) }
      hasPaddingViews = true
    }
    if (insetMarginViews.isNotEmpty()) {
      if (hasPaddingViews)
        insetMarginViews.applyInsets(isMargin = true)
      else
        insetMarginViews.applyInsets(isMargin = true) { onInsetSet(it) }
    }
  }

  open fun onInsetSet(rect: Rect) { }
}
