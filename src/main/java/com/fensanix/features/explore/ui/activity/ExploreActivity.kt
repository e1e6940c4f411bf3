/*
 * An activity that assembles the explore map from injected and locally created overlays. bindUi
 * binds the banners in order, finds or adds the map fragment and hands it all four overlays. It
 * also wires the bike-share toggle to the options menu, whose checkable item mirrors
 * bikeShareMapOverlay.isRunning and switches it. Back presses go to the map fragment first.
 */
package com.fensanix.features.explore.ui.activity

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.explore.di.ExploreBanners
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.banners.MapBanner
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ActivityExploreBinding
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject

/**
 * The explore map: stops, the favourite lines' live vehicles and bike share, each an overlay on
 * the screen's map, with the banners over it. The overlays open their sheets in the bottom sheet.
 */
class ExploreActivity : BaseActivity() {

    override val injector: (Context) -> Unit = { exploreComponent(it).inject(this) }
    override val binding by ActivityViewBindingPropertyDelegate(ActivityExploreBinding::inflate)

    @Inject
    lateinit var liveVehiclesMapOverlay: LiveVehiclesMapOverlay

    @Inject
    lateinit var promptsPreferences: PromptPreferences

    @Inject
    lateinit var mapPreferences: MapPreferences

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var mappingPreferences: MappingPreferences

    @Inject
    @field:ExploreBanners
    lateinit var banners: ArrayList<MapBanner>

    /**
     * These two overlays are created here rather than injected; the live-vehicles overlay comes
     * from the graph.
     */
    val stopsMapOverlay = StopsMapOverlay()
    val bikeShareMapOverlay = BikeShareMapOverlay()

    lateinit var mapFragment: PassengerMapFragment

    /** Hands the camera's settled zoom to the banners. */
    private val bannersOverlay = object : MapOverlay() {
        // Forwards only the zoom; viewport and bearing are ignored.
        override fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) =
            banners.forEach { it.onCameraIdle(zoom) }
    }

    override fun bindUi() {
        setTitle(R.string.explore_title)
        setDisplayUp(true)
        // Banners bind in ascending order. sortedBy makes a sorted copy, leaving the injected
        // list's order unchanged.
        banners.sortedBy { it.order }.forEach { it.bind(this, binding.banners) }
        // On recreation, the fragment manager already holds the map fragment, so it is reused.
        // Only when none is found is a new one, centred on mappingPreferences.center, added.
        // commitNow makes sure it is attached before setOverlays below.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_container) as? PassengerMapFragment
            ?: PassengerMapFragment.newInstance(mappingPreferences.center).also {
                supportFragmentManager.beginTransaction().replace(R.id.map_container, it).commitNow()
            }
        // This list order is the order handed to the map fragment, with the banners overlay first.
        mapFragment.setOverlays(listOf(bannersOverlay, stopsMapOverlay, liveVehiclesMapOverlay, bikeShareMapOverlay))
        mapFragment.setMyLocationEnabled(locationRepository.permissionResult())
        // Each toggle redraws the menu, so the checkbox follows isRunning.
        bikeShareMapOverlay.toggleCallback = { invalidateOptionsMenu() }
        onBackPressedDispatcher.addCallback(this) {
            if (!mapFragment.onBackPressed()) {
                // When the map fragment does not consume back, this callback disables itself and
                // dispatches again, so the next handler runs. It then re-enables itself so later
                // presses reach the map again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is rebuilt whenever the menu is recreated, so its checked state is read fresh
        // from the overlay each time.
        menu.add(Menu.NONE, R.id.menu_bike_share, Menu.NONE, R.string.bikeshare_title)
            .setCheckable(true)
            .setChecked(bikeShareMapOverlay.isRunning)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_bike_share) return super.onOptionsItemSelected(item)
        // Switches according to the current state: a running overlay is disabled, otherwise it is
        // enabled. Returning true marks the item as handled.
        if (bikeShareMapOverlay.isRunning) bikeShareMapOverlay.disable() else bikeShareMapOverlay.enable()
        return true
    }
}
