/*
 * Base plain dialog that injects on attach, builds its view from the binder lambda and draws
 * itself as a rounded, inset Material surface. onCreateDialog only creates the background drawable
 * and keeps it in a field. onStart, which runs once the dialog exists, puts that drawable on the
 * window and stretches the window to full size, so the 24dp inset leaves the visible margin around
 * the content. Subclasses do view setup in bindUi, which onViewCreated calls.
 */
package com.fensanix.framework.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.R
import com.fensanix.framework.util.asColorStateList
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.resolveColor
import com.google.android.material.shape.MaterialShapeDrawable

abstract class BaseDialogFragment
  : DialogFragment(), InjectableBindable {

  override val injector: (Context) -> Unit = {}

  override var viewBinder: (LayoutInflater, ViewGroup?) -> ViewBinding? = { _, _ -> null }

  override fun unbindUi() = super.unbindUi()

  // Written in onCreateDialog and read in onStart.
  private var background: InsetDrawable? = null
  // Throws ClassCastException if the host activity is not a BaseActivity.
  val snackbar: View
    get() = (activity as BaseActivity).snackbar

  override fun onAttach(context: Context) {
    super.onAttach(context)
    injector(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    viewBinder(inflater, container)
    return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)!!
  }

  override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext()).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The keyboard stays hidden on open, and the window resizes when the keyboard shows.
    window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        .or(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    )
    background = InsetDrawable(
      MaterialShapeDrawable(requireContext(), null, R.attr.materialAlertDialogTheme, 0)
        .apply {
          initializeElevationOverlay(this@BaseDialogFragment.context)
          fillColor = resolveColor(R.attr.base1_primary, this@BaseDialogFragment.context).asColorStateList()
          // Takes its elevation from the dialog's decor view, so the elevation overlay tints the
          // fill to match; window is asserted non-null.
          elevation = ViewCompat.getElevation(window!!.decorView)
          setCornerSize(4f.dip(requireContext()))
        },
      24.dip(requireContext())
    )
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setBackgroundDrawable(background)
    // Full size is needed so that only the drawable's inset, not the window size, sets the margin.
    dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindUi()
  }

  open fun bindUi() {

  }
}
