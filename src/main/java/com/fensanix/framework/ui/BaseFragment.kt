/*
 * Base fragment that wires the injector, the view binder, argument binding, page title and
 * tracking, and window insets into the fragment lifecycle. onCreate passes saved state or
 * arguments to bindArguments. onCreateView runs the binder and notes whether it produced a
 * different binding. onViewCreated calls bindUi, then bindVm, then bindInsets, but bindInsets runs
 * only for a new view. onResume sets the activity title and tracks the page.
 */
package com.fensanix.framework.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.util.applyInsets
import com.fensanix.framework.util.doOnApplyWindowInsets
import com.fensanix.framework.util.tracking.FrameworkTracker

open class BaseFragment : Fragment(), InjectableBindable {

  override val injector: (Context) -> Unit = {}

  override var viewBinder: (LayoutInflater, ViewGroup?) -> ViewBinding? = { _, _ -> null }

  override val binding: ViewBinding? = null

  /**
   * Stays true when the binder yields a binding whose hash differs from the previous one, or when
   * there is no binding at all (null != 0).
   */
  private var isNewView = true

  private var currentViewHash = 0

  open var pageTitle: String? = null

  open fun trackPage() {
    // The page is reported only when the host activity's trackPage flag is false.
    if (!getBaseActivity(this).trackPage)
      FrameworkTracker.currentPage(this)
  }

  override fun unbindUi() { }
  open fun bindUi() { }
  open fun bindVm() { }
  open fun bindInsets() {
    // Padding views take onInsetSet when present; with neither map set, the root view's insets go
    // to onInsetSet.
    if (insetMarginViews.isNotEmpty() || insetPaddingViews.isNotEmpty())
      if (insetPaddingViews.isNotEmpty()) {
        insetPaddingViews.applyInsets(isPadding = true) { onInsetSet(it) }
        if (insetMarginViews.isNotEmpty())
          insetMarginViews.applyInsets(isMargin = true)
      } else insetMarginViews.applyInsets(isMargin = true) { onInsetSet(it) }
    else
      binding?.root?.doOnApplyWindowInsets { _, insets, _, _ ->
        onInsetSet(insets)
      }
  }

  val snackbar: View
    get() = (activity as BaseActivity).snackbar

  open val insetPaddingViews: Map<Int, List<View>> get() = emptyMap()
  open val insetMarginViews: Map<Int, List<View>> get() = emptyMap()

  open fun onInsetSet(rect: Rect) { }
  open fun bindArguments(args: Bundle?) { }

  open fun inflate(): ViewBinding? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    injector(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Example: if the binder returns the same cached binding, both hashes match, isNewView becomes
    // false and insets are not bound again.
    currentViewHash = try {
      binding?.hashCode() ?: 0
    } catch (e: Exception) {
      0
    }
    viewBinder(inflater, container)
    isNewView = binding?.hashCode() != currentViewHash
    return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    pageTitle?.run {
      getBaseActivity(this@BaseFragment).title = this
    }
    trackPage()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state wins over the original arguments, so a restored fragment binds the saved values.
    bindArguments(savedInstanceState ?: arguments)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindUi()
    bindVm()
    if (isNewView) bindInsets()
  }
}
