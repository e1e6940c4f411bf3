package com.fensanix.mapping.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fensanix.framework.ui.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A window a map overlay opens in the screen's bottom sheet for the item the user tapped (a stop,
 * a vehicle, a bike...). The overlay hands it the sheet and the map; [connect] runs once the view
 * exists (see [setRunOnAttach]); [destroyCallback] runs when the window goes, however it is closed.
 */
abstract class ModalWindowFragment : BaseFragment() {

  lateinit var bottomSheet: View
  lateinit var map: GoogleMap
  lateinit var behavior: BottomSheetBehavior<View>

  /** The sheet's state once the window's content is in. */
  open var defaultExpand: Int = BottomSheetBehavior.STATE_EXPANDED

  var destroyCallback: (() -> Unit)? = null

  private var runOnAttach: (() -> Unit)? = null

  /** True once the window's view exists and it is connected to its sheet and map. */
  val isViewInitialised: Boolean
    get() = view != null && ::bottomSheet.isInitialized && ::map.isInitialized

  /** Runs the block once the window's view is created. */
  fun setRunOnAttach(block: () -> Unit) {
    runOnAttach = block
  }

  open fun connect(bottomSheet: View, map: GoogleMap) {
    this.bottomSheet = bottomSheet
    this.map = map
    behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.isHideable = true
    bottomSheet.isVisible = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A new window keeps what its newInstance set; only a recreated one restores.
    if (savedInstanceState != null) restoreState(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    runOnAttach?.also { runOnAttach = null }?.invoke()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    saveState(outState)
    super.onSaveInstanceState(outState)
  }

  open fun saveState(out: Bundle?) {}

  open fun restoreState(savedInstanceState: Bundle?) {}

  /** Centres the map on the point, if there is one. */
  fun setMapCenter(point: LatLng?) {
    point ?: return
    map.animateCamera(CameraUpdateFactory.newLatLng(point))
  }

  /** Keeps the map's content clear of the sheet. */
  fun adjustMapPadding() {
    map.setPadding(0, 0, 0, if (bottomSheet.isVisible) bottomSheet.height else 0)
  }

  /** Closes the window and hides the sheet. */
  fun dismiss() {
    if (::bottomSheet.isInitialized) {
      if (::behavior.isInitialized) behavior.state = BottomSheetBehavior.STATE_HIDDEN
      bottomSheet.isVisible = false
      if (::map.isInitialized) map.setPadding(0, 0, 0, 0)
    }
    if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.beginTransaction().remove(this).commit()
  }

  override fun onDestroy() {
    super.onDestroy()
    destroyCallback?.invoke()
  }
}
