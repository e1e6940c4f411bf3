/*
 * Runs the journey-planner search screen. It connects a map, origin and destination search
 * screens, date/direction and walking-option dialogs, and a find-journey button to a
 * JourneyPlannerViewModel that is shared with the activity. User input goes into view model
 * setters. State comes back through SearchStatePresenter, which draws into the binding and the
 * SearchCriteriaOverlay. One-off actions switch the progress UI on and off. Location status is
 * watched from onResume until onStop, and checkGpsStatus decides whether the GPS prompt is shown.
 * bindUi and setupMap read the lateinit injected fields, so they throw if injection has not run
 * first.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.features.journeyplanner.api.Tracker
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchStatePresenter
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPart
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewAction
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.animate
import com.fensanix.framework.util.launchWithResult
import com.fensanix.framework.util.showSnackbar
import com.fensanix.locales.str
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.mapping.ui.util.clamp
import com.fensanix.mapping.ui.util.zoomTo
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJourneyPlannerBinding
import com.fensanix.moose.databinding.JourneyPlannerToFromInfoBinding
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog
import com.fensanix.moose.ui.dialog.GpsDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime

internal class SearchFragment : BaseFragment() {


    /**
     * activityViewModels gives the same instance to every fragment of the hosting activity. The
     * factory lambda runs on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: JourneyPlannerViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val binding: FragmentJourneyPlannerBinding by ViewBindingPropertyDelegate(
        this, FragmentJourneyPlannerBinding::inflate)

    @Inject internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory
    @Inject internal lateinit var searchOverlay: SearchCriteriaOverlay
    @Inject internal lateinit var locationRepository: LocationRepository
    @Inject internal lateinit var statePresenter: SearchStatePresenter
    @Inject internal lateinit var mappingPreferences: MappingPreferences
    /**
     * Holds the current location subscription so that connectGpsListener and onStop can cancel it.
     * It is null until the first resume.
     */
    private var locationJob: Job? = null

    private var mapFragment: PassengerMapFragment? = null
    override val insetPaddingViews: Map<Int, List<View>>
        get() = mapOf(BOTTOM to listOf(binding.buttonContainer))

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onStop cancels the subscription.
        connectGpsListener()
    }

    override fun bindUi() {

        // On a grant, the GPS prompt fades out after the current frame. If the repository still
        // reports no permission result, the GPS dialog is shown. Otherwise the map zooms to the
        // last known location at zoom 17. A denial does nothing here.
        getBaseActivity().setPermissionCallback { granted ->
            if (granted) {
                binding.gpsContainer.post {
                    binding.gpsContainer.animate(R.anim.anim_fade_out) {
                        it.visibility = View.GONE
                    }
                }
                if (!locationRepository.permissionResult()) {
                    GpsDialog(requireContext()).show()
                } else {
                    locationRepository.getLastLocation { lastLocation ->
                        mapFragment?.map()?.zoomTo(lastLocation, 17f)
                    }
                }
            }
        }

        val clampedCenter = mappingPreferences.center.clamp()

        // initMap can return null. In that case mapFragment stays null and every mapFragment?.
        // call in this class is skipped.
        mapFragment = binding.map.initMap(this, clampedCenter)?.apply {
            map {
                setupMap(it)

                // The map's bottom padding matches the button container's height. If the container
                // is already laid out with no layout pending, measuredHeight is valid now.
                // Otherwise the padding is set once layout completes.
                binding.buttonContainer.let { view ->
                    if (view.isLaidOut && !view.isLayoutRequested) {
                        it.setPadding(0, 0, 0, view.measuredHeight)
                    } else {
                        view.doOnLayout { laidOutView ->
                            it.setPadding(0, 0, 0, laidOutView.measuredHeight)
                        }
                    }
                }

                // Keeps the padding in step with later size changes. For example, top 1500 and
                // bottom 1740 give 240 px of padding.
                binding.buttonContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    it.setPadding(0, 0, 0, bottom - top)
                }
            }
        }

        binding.apply {
            journeyPlannerSwitch.setOnClickListener {
                viewModel.swapLocations()
            }
            walkingOptions.setOnClickListener {
                // A copy taken before the dialog opens. The callback compares against it so that
                // the change is tracked only when minimiseWalking or the speed option actually
                // differs.
                val options = viewModel.viewState.searchCriteria.settings.copy()

                Tracker.tracker.openedWalkingOptions(requireContext(), options.minimiseWalking, options.walkingSpeedOption)

                WalkingOptionsDialogFragment(requireContext(), options.minimiseWalking, options.walkingSpeedOption) { minimiseWalking, walkingOptions ->
                    viewModel.setWalkingOptions(minimiseWalking, walkingOptions)

                    if (minimiseWalking != options.minimiseWalking || walkingOptions != options.walkingSpeedOption) {
                        Tracker.tracker.walkingOptionsChanged(requireContext(), minimiseWalking, walkingOptions)
                    }
                }.show()
            }

            // When touch exploration is on, the click handlers go on the edit texts themselves.
            // Otherwise they go on the surrounding frames. A missing accessibility service counts
            // as disabled.
            val accService = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            val accessibilityEnabled = accService?.isEnabled ?: false
            val touchExplorationEnabled = accService?.isTouchExplorationEnabled ?: false
            // Builds the search intent from the first ISearchUiModule registered with the
            // framework, prefilled with the current origin text. If no module exists, intent is
            // null when handed to launchWithResult. The origin uses code 1 and the destination
            // uses code 2.
            val fromClick = { it: View ->
                val intent = framework().uiModules().filterIsInstance<ISearchUiModule>().firstOrNull()?.let { module ->
                    module.createSearchWithPrefill(it.context, binding.fromEditText.text.toString(), ISearchUiModule.Companion.SearchType.Simple, R.string.journey_planner_origin_search_placeholder)
                }
                intent.launchWithResult(fromSearchResult, 1)
            }

            val dateClick = { it: View ->
                val settings = viewModel.viewState.searchCriteria.settings

                DateTimeDirectionSelectDialog(requireContext(), settings.direction, settings.dateTime ?: DateTime.now()) { time, direction ->
                    if (direction != null) {
                        // A null direction discards the dialog result. A chosen time already in
                        // the past is sent as null instead of as a timestamp.
                        viewModel.setPlanConfig(direction, if (time.isBeforeNow) null else time)
                    }
                }.show()
            }

            val toClick = { it: View ->
                val intent = framework().uiModules().filterIsInstance<ISearchUiModule>().firstOrNull()?.let { module ->
                    module.createSearchWithPrefill(it.context, binding.toEditText.text.toString(), ISearchUiModule.Companion.SearchType.Simple, R.string.journey_planner_destination_search_placeholder)
                }
                intent.launchWithResult(toSearchResult, 2)
            }

            if (accessibilityEnabled && touchExplorationEnabled) {
                fromEditText.setOnClickListener(fromClick)

                toEditText.setOnClickListener(toClick)

                dateSettingsText.setOnClickListener(dateClick)
            } else {
                fromEditTextFrame.setOnClickListener(fromClick)

                toEditTextFrame.setOnClickListener(toClick)

                dateSettingsFrame.setOnClickListener(dateClick)
            }

            findJourney.setOnClickListener {
                // The tracker receives the date label exactly as it is displayed.
                Tracker.tracker.searchJourneys(requireContext(), viewModel.viewState.searchCriteria, binding.dateSettingsText.text.toString())
                viewModel.searchJourneys()
            }
            fromButton.setOnClickListener {
                viewModel.setResultPart(JourneyPart.Origin)
            }
            toButton.setOnClickListener {
                viewModel.setResultPart(JourneyPart.Destination)
            }
            gpsEnableButton.setOnClickListener {
                locationRepository.requestPermission(getBaseActivity())
            }
            // The initial label reads departing plus now. Later state from the presenter may
            // replace it.
            dateSettingsText.setText("${str(R.string.jp_departing)} ${str(R.string.common_now)}")
        }
    }

    /**
     * Both collectors run only while the view lifecycle is at least STARTED, and they stop with
     * the view's lifecycle scope. Every state emission redraws the whole screen through the
     * presenter.
     */
    override fun bindVm() {
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                statePresenter(binding, it, searchOverlay)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.action.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Searching hides the find button and the marker buttons and shows progress.
                // ApiError shows the find button again, hides progress and shows the error in a
                // snackbar. Every other action is ignored here.
                when (it) {
                    is ViewAction.Searching -> {
                        binding.findJourney.isVisible = false
                        binding.buttonLayout.isVisible = false
                        binding.progressBar.isVisible = true
                    }
                    is ViewAction.ApiError -> {
                        binding.findJourney.isVisible = true
                        binding.progressBar.isVisible = false
                        it.error.showSnackbar(snackbar)
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Registers the criteria overlay. A long press looks up the pressed point, and a plain tap
     * hides the marker button layout.
     */
    private fun setupMap(map: GoogleMap) {
        mapFragment?.setOverlays(listOf(searchOverlay))
        mapFragment?.setMapLongClick { _, point ->
            if (point != null)
                viewModel.lookupPoint(point)
        }
        mapFragment?.setMapClick { _, _ ->
            binding.buttonLayout.visibility = View.GONE
        }
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Returning null here makes the map draw its default info window frame around
            // getInfoContents.
            override fun getInfoWindow(marker: Marker): View? = null

            override fun getInfoContents(marker: Marker): View {
                val infoBinding = JourneyPlannerToFromInfoBinding.inflate(layoutInflater)
                infoBinding.label.text = marker.title

                // The marker buttons appear only for markers that carry a tag. This runs each time
                // an info window's contents are built.
                binding.buttonLayout.isVisible = marker.tag != null

                return infoBinding.root
            }

        })
        map.setOnMyLocationButtonClickListener {
            locationRepository.getLastLocation { lastLocation ->
                mapFragment?.map()?.zoomTo(lastLocation, 17f)
            }
            // Returning true consumes the event, so the map skips its own camera move and only the
            // zoom-to-last-location above applies.
            return@setOnMyLocationButtonClickListener true
        }
    }

    /**
     * Registered during construction, since result launchers must be registered before the
     * fragment is created. The origin is set only when the extras hold both a LatLng under
     * result.location and a title string. A cancelled search has no data and changes nothing.
     */
    private val fromSearchResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult.data?.extras?.let { extras ->
            (extras.get("result.location") as? LatLng)?.also { latLng ->
                extras.getString("result.title")?.also { title ->
                    viewModel.setOrigin(latLng, title)
                }
            }
        }
    }

    /**
     * Same rules as the origin launcher, but the result sets the destination.
     */
    private val toSearchResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult.data?.extras?.let { extras ->
            (extras.get("result.location") as? LatLng)?.also { latLng ->
                extras.getString("result.title")?.also { title ->
                    viewModel.setDestination(latLng, title)
                }
            }
        }
    }

    /**
     * With DisabledListening, the prompt is hidden, listening starts, and the my-location layer is
     * enabled once a last location is delivered. The Ignored, PermissionRequired, DeniedPermission
     * and DisabledAdapter results show the prompt. LocationUpdate leaves the UI alone. Any other
     * status queues a forced error snackbar.
     */
    private fun checkGpsStatus(fragment: SearchFragment) {
        when (fragment.locationRepository.status) {
            is LocationRepository.Result.DisabledListening -> {
                fragment.binding.gpsContainer.isVisible = false
                fragment.locationRepository.listen()
                fragment.locationRepository.getLastLocation {
                    fragment.mapFragment?.setMyLocationEnabled(true)
                }
            }
            is LocationRepository.Result.Ignored, is LocationRepository.Result.PermissionRequired, is LocationRepository.Result.DeniedPermission, is LocationRepository.Result.DisabledAdapter -> {
                fragment.binding.gpsContainer.isVisible = true
            }
            is LocationRepository.Result.LocationUpdate -> {
                //no-op
            }
            else -> {
                SnackbarUtils.queueSnackbar(
                    fragment.snackbar,
                    R.string.gps_unknown_error,
                    style = SnackbarUtils.Style.Error,
                    forceShow = true
                )
            }
        }
    }

    private fun connectGpsListener() {
        // Cancelling first keeps repeated resumes from stacking duplicate collectors.
        locationJob?.cancel() // Cancel ongoing job from previous subscriptions
        // The emitted value is not used. Each emission just rereads the repository status through
        // checkGpsStatus.
        locationJob = viewLifecycleOwner.lifecycleScope.launch {
            locationRepository
                .locationFlow(false)
                .onEach { checkGpsStatus(this@SearchFragment) }
                .launchIn(this)
        }
        // Checks once right away so the prompt reflects the current status before the flow emits.
        checkGpsStatus(this@SearchFragment)
    }

    override fun onStop() {
        // Stops status checks while the screen is stopped. The next onResume subscribes again.
        locationJob?.cancel()
        super.onStop()
    }
}
