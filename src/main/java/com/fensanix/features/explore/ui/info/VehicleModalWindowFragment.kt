/*
 * Shows one vehicle's details in a bottom sheet laid over a map. newInstance stores the vehicle
 * id, sheet view, map and marker, and defers connect to attach time. connect pads the content for
 * the bottom inset and calls initialise, which centres the map, shows a spinner in a wrap-content
 * sheet and fetches the vehicle through VehiclesHelper. On success the presenter fills the binding
 * and the sheet becomes full height. On error the fragment dismisses and shows a snackbar. The id
 * survives recreation through the "id" bundle entry.
 */
package com.fensanix.features.explore.ui.info

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.vehicles.Vehicle
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.helper.VehiclesHelper
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.view.presenter.VehicleInfoPresenter
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.showSnackbar
import com.fensanix.framework.util.updateMargin
import com.fensanix.locales.str
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.moose.R
import com.fensanix.moose.databinding.InfoVehicleModalBinding
import com.fensanix.moose.di.mooseComponent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job

class VehicleModalWindowFragment : ModalWindowFragment() {

    override val injector: (Context) -> Unit = { exploreComponent(it).inject(this) }

    @Inject
    lateinit var vehiclesHelper: VehiclesHelper

    override val binding: InfoVehicleModalBinding by ViewBindingPropertyDelegate(this, InfoVehicleModalBinding::inflate)

    /**
     * populateUi applies this state after each layout pass, so the sheet opens half expanded.
     */
    override var defaultExpand: Int = BottomSheetBehavior.STATE_HALF_EXPANDED

    var selectedMarker: Marker? = null
    private var vehicleInflated: Boolean = false
    var vehicle: Vehicle? = null
    lateinit var vehicleId: String
    val presenter = VehicleInfoPresenter()
    /**
     * Starts as an unused Job so initialise can call cancel before the first fetch exists.
     */
    private var apiTask: Job = Job()

    companion object {
        fun newInstance(
            vehicle: VehicleFeature,
            bottomSheet: View,
            map: GoogleMap,
            marker: Marker? = null
        ) =
            VehicleModalWindowFragment().apply {
                this.vehicleId = vehicle.properties.vehicle
                this.bottomSheet = bottomSheet
                this.map = map
                this.selectedMarker = marker
                // The block reads the fields set above, so it must run after they are assigned.
                setRunOnAttach { connect(this.bottomSheet, this.map) }
            }
    }

    override fun saveState(out: Bundle?) {
        out?.putString("id", vehicleId)
        super.saveState(out)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle or a missing key still leaves vehicleId initialised, so later reads of the
        // lateinit property do not throw.
        vehicleId = savedInstanceState?.getString("id") ?: ""
        super.restoreState(savedInstanceState)
    }

    override fun connect(bottomSheet: View, map: GoogleMap) {
        super.connect(bottomSheet, map)
        try {
            // A failure here is ignored; initialise sets the same flag again.
            behavior.isFitToContents = true
        } catch (e: Exception) {
        }
        if (activity is BaseActivity) {
            binding.content.setPadding(
                binding.content.paddingLeft,
                binding.content.paddingTop,
                binding.content.paddingRight,
                (activity as? BaseActivity)?.insets?.bottom ?: 0
            )
        }
        initialise()
    }

    override fun onDestroyView() {
        if (isViewInitialised) {
            // The sheet view comes from outside, so its height goes back to wrap content and does
            // not stay at MATCH_PARENT.
            bottomSheet.layoutParams = bottomSheet.layoutParams.also {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        super.onDestroyView()
    }

    fun initialise() {
        setMapCenter(selectedMarker?.position)
        behavior.isFitToContents = true
        behavior.skipCollapsed = true
        bottomSheet.layoutParams = bottomSheet.layoutParams.also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.apply {
            progress.visibility = View.VISIBLE
            scroller.visibility = View.GONE
        }

        // vehicle is still null on a first open, so this call only applies defaultExpand.
        populateUi()

        // Cancelling the earlier fetch stops a late response from replacing newer data.
        apiTask.cancel()
        apiTask = vehiclesHelper.getVehicle(
            vehicleId,
            lifecycleScope,
            {
                this.vehicle = it
                vehicleInflated = true

                binding.progress.visibility = View.GONE
                binding.scroller.visibility = View.VISIBLE

                populateUi()

                // Once content exists, the sheet stops fitting its content and fills the parent,
                // which gives the half-expanded and expanded states room.
                behavior.isFitToContents = false
                behavior.skipCollapsed = false
                bottomSheet.layoutParams = bottomSheet.layoutParams.also {
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            },
            error = {
                dismiss()
                val clientError = it as? ApiResponse.ClientError
                if (clientError != null) {
                    // A ClientError without its own message is shown with the generic vehicle
                    // error text.
                    clientError.copy(clientError.error ?: str(R.string.vehicle_generic_error))
                        .showSnackbar(activity as BaseActivity)
                } else {
                    it.showSnackbar(activity as BaseActivity)
                }
            })
    }

    private fun populateUi() {
        vehicle?.let {
            presenter.invoke(binding, it, mooseComponent().features())
            // The slide listener is attached only once data is present.
            behavior.addBottomSheetCallback(sheetListener)
        }
        // Posting waits until the sheet has laid out with its new height before setting the state
        // and map padding.
        bottomSheet.post {
            behavior.state = defaultExpand
            bottomSheet.requestLayout()
            adjustMapPadding()
        }
    }

    // Collapses a fully expanded sheet back to half height instead of leaving the screen.
    fun onBackPressed(): Boolean {
        try {
            // The behavior is re-read from the view; if that fails, the press is not consumed.
            behavior = BottomSheetBehavior.from(bottomSheet)
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // The scroll position is reset so the half-height sheet shows the top of the
                // content.
                binding.scroller.scrollY = 0
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun onDestroy() {
        try {
            behavior.removeBottomSheetCallback(sheetListener)
        } catch (e: Exception) {
        }
        super.onDestroy()
        // Cancelling the fetch stops callbacks from touching the binding after destruction.
        apiTask.cancel()
    }

    private val sheetListener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        // Keeps the content below the status bar once the sheet slides underneath it.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // With statusHeight 60 and a sheet top of 20, the margin is 40; a top of 100 gives 0.
            val topMargin = if (bottomSheet.top <= statusHeight)
                abs(bottomSheet.top - statusHeight)
            else 0

            binding.root.updateMargin(top = topMargin)
        }
    }

    /**
     * Falls back to 0 when the activity is not a BaseActivity or has no insets.
     */
    private val statusHeight get() = (activity as? BaseActivity)?.insets?.top ?: 0
}
