/*
 * Runs the explore map screen against the stubbed server and checks what each map overlay asks for
 * and draws. launch saves a centre in the map preferences, builds the activity and hands back its
 * GoogleMap. Tests then move the camera, count the requests the server received and wait for
 * markers; each overlay tags its markers with its model object, so they can be told apart. Stops
 * are searched for at zoom 15 and above, for the padded visible box. A path with no stubbed answer
 * fails, which is how several tests make a first request fail. waitFor with a number moves the
 * clock on that many milliseconds, so timed refreshes and polls can be stepped through.
 */
package com.fensanix.features.explore

import android.widget.TextView
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopLinks
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.features.network.vehicles.BikeShareStation
import com.fensanix.api.features.network.vehicles.BikeShareVehicle
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.explore.ui.info.StopModalWindowFragment
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import net.callumtaylor.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.net.URLDecoder
import com.fensanix.framework.util.asCoordinate

class ExploreMapTest : MooseTest() {
    override val features = mapOf(ConfigFeatureKey.explore to true)

    /**
     * GeoJSON coordinates run longitude first, so this stop sits at latitude 51.4816, longitude
     * -0.6046, close to the launch centre.
     */
    private val highStreet = """{"commonName": "High Street", "stopType": "Bus", "indicator": "adj", "bearing": "N", "atcoCode": "atco-0001",
         "location": {"type": "Point", "coordinates": [-0.6046, 51.4816]}, "_links": {"self": {"href": "/network/stops/atco-0001"}}}"""
    private val stationRoad = """{"commonName": "Station Road", "stopType": "Bus", "indicator": "opp", "bearing": "S", "atcoCode": "atco-0002",
         "location": {"type": "Point", "coordinates": [-0.6058, 51.4808]}, "_links": {"self": {"href": "/network/stops/atco-0002"}}}"""
    /**
     * The search answer with both stops. It is served only once a test stubs the exact search
     * path.
     */
    private val stops = """{"_embedded": {"stops": [$highStreet, $stationRoad]}, "_links": {"self": {"href": "/network/stops"}}}"""

    private fun launch(): Pair<ExploreActivity, GoogleMap> {
        // Saved before the activity is built so the map opens centred here, between the two stops.
        MappingPreferences(app).center = LatLng(51.4812, -0.6052)
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        waitFor()
        // map() is asserted non-null because every test needs the map at once.
        return activity to activity.mapFragment.map()!!
    }

    /**
     * Picks out stop markers by their tag, leaving bike-share and vehicle markers aside.
     */
    private fun GoogleMap.stopMarkers() = markers.filter { it.tag is Stop }

    /**
     * The prefix with a question mark counts bounded searches only, not single-stop fetches such
     * as /network/stops/atco-0001.
     */
    private fun stopSearches() = requests.count { it.path!!.startsWith("/network/stops?") }

    /** Lets the main thread and the server run a while, for what must not happen. */
    private fun settle() = repeat(20) { Thread.sleep(25); waitFor() }

    /**
     * The root lists one scheme. The scheme's answer holds three bikes and two e-bikes, five
     * vehicle markers in all, and one station with 4 of 12 bikes available.
     */
    private fun serveBikeShare() {
        on("GET /network/bikeshare", """{"_links": {"self": {"href": "/network/bikeshare"}, "scheme": [{"href": "/network/bikeshare/city", "name": "City Bikes"}]}}""")
        on("GET /network/bikeshare/city", """{"colors": {"background": "#FF0000", "foreground": "#FFFFFF"}, "_embedded": {
            "vehicles": {"bike": [
              {"id": "b1", "location": {"type": "Point", "coordinates": [-0.6050, 51.4810]}, "_links": {"scheme": {"href": "/s", "name": "City Bikes"}, "vehicletype": {"href": "/t", "name": "Bike"}}},
              {"id": "b2", "location": {"type": "Point", "coordinates": [-0.6051, 51.4811]}},
              {"id": "b3", "location": {"type": "Point", "coordinates": [-0.6052, 51.4812]}}],
              "ebike": [
              {"id": "e1", "location": {"type": "Point", "coordinates": [-0.6053, 51.4813]}},
              {"id": "e2", "location": {"type": "Point", "coordinates": [-0.6054, 51.4814]}}]},
            "stations": [{"id": "s1", "name": "Dock 1", "location": {"type": "Point", "coordinates": [-0.6055, 51.4815]}, "capacity": 12, "available": 4,
              "_links": {"scheme": {"href": "/s", "name": "City Bikes"}}}]}, "_links": {"self": {"href": "/network/bikeshare/city"}}}""")
    }

    /**
     * Counts fetches of the one scheme's answer, which carries its vehicles and stations.
     */
    private fun cityPolls() = count("GET /network/bikeshare/city")

    @Test
    fun stopsLoadAtCloseZoomOpenTheirSheetAndClearWhenZoomedOut() {
        val (activity, map) = launch()
        // Opened at zoom 15, the map searched once; at 16 it searches again.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(51.4812, -0.6052), 16f))
        waitFor { requests.count { it.path!!.startsWith("/network/stops?") } == 2 }
        // The box asked for runs from the padded view's north-west corner to its south-east one.
        val box = map.visibleBounds(100f)
        // The newest search is the one for zoom 16. Its path is reused below to stub exactly this
        // box.
        val path = requests.last { it.path!!.startsWith("/network/stops?") }.path!!
        val query = URLDecoder.decode(path, "UTF-8")
        // Each value goes through asCoordinate. The first pair is the north latitude with the west
        // longitude, and the second is the south latitude with the east longitude.
        assertTrue(query, query.endsWith("bounds[]=${box.northeast.latitude.asCoordinate()},${box.southwest.longitude.asCoordinate()}" +
            "&bounds[]=${box.southwest.latitude.asCoordinate()},${box.northeast.longitude.asCoordinate()}"))
        // Nothing was stubbed for the search, so it failed and left no stop markers.
        assertEquals(0, map.stopMarkers().size)

        // The first search failed, so the same camera searches again.
        on("GET $path", stops)
        // Served for the sheet, which fetches the tapped stop to show its name.
        on("GET /network/stops/atco-0001", highStreet)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(51.4812, -0.6052), 16f))
        waitFor { map.stopMarkers().size == 2 }

        // Tapping the High Street marker opens the stop sheet in the bottom sheet container.
        map.performMarkerClick(map.stopMarkers().first { (it.tag as Stop).atcoCode == "atco-0001" })
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet) is StopModalWindowFragment }
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet)!!
        waitFor { sheet.requireView().findViewById<TextView>(R.id.search_result_name).text == "High Street" }

        // Below 15, stops are cleared from the map except the one the open sheet shows.
        map.moveCamera(CameraUpdateFactory.zoomTo(14f))
        waitFor()
        // Only the selected stop keeps its marker below zoom 15.
        assertTrue(map.stopMarkers().size <= 1)
        // A tap away from both stops, then another move below 15, must leave no stop marker at
        // all.
        map.performMapClick(LatLng(51.0, 0.0))
        map.moveCamera(CameraUpdateFactory.zoomTo(14.5f))
        waitFor()
        assertEquals(0, map.stopMarkers().size)
    }

    @Test
    fun zoomingOutWithoutPanningSearchesTheWiderView() {
        val (_, map) = launch()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(51.4812, -0.6052), 16f))
        // One search comes from opening the map and one from the move to 16.
        waitFor { stopSearches() == 2 }
        on("GET ${requests.last { it.path!!.startsWith("/network/stops?") }.path}", stops)
        // Repeating the camera at 16 sends the third search, which now succeeds and draws both
        // stops.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(51.4812, -0.6052), 16f))
        waitFor { map.stopMarkers().size == 2 }
        // The same centre at 15 shows more of the map, so its stops are searched for.
        map.moveCamera(CameraUpdateFactory.zoomTo(15f))
        // Zooming out to 15 sends the fourth search, so a wider view is searched even though the
        // centre stays put.
        waitFor { stopSearches() == 4 }
    }

    @Test
    fun aStopSheetMovedToAnotherStopShowsOnlyThatStop() {
        // Both stops have their detail answers, since the sheet fetches the selected stop.
        on("GET /network/stops/atco-0001", highStreet)
        on("GET /network/stops/atco-0002", stationRoad)
        val (activity, _) = launch()
        // Reads the name shown in the bottom sheet. Before a sheet view exists, toString on the
        // null text gives "null".
        val name = { activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet)?.view?.findViewById<TextView>(R.id.search_result_name)?.text.toString() }
        // Builds a Stop with the same fields as the served JSON; Point takes longitude before
        // latitude.
        fun stop(name: String, atco: String, lng: Double, lat: Double) =
            Stop(commonName = name, atcoCode = atco, location = Point(lng, lat), links = StopLinks(self = Link("/network/stops/$atco")))

        activity.stopsMapOverlay.selectStop(stop("High Street", "atco-0001", -0.6046, 51.4816))
        // Waits for two fetches of the first stop before the clock is moved on.
        waitFor { name() == "High Street" && count("GET /network/stops/atco-0001") == 2 }
        settle()
        // 20 s on, the open sheet is moved to the other stop; the first stop would refresh at 30 s.
        waitFor(20_000)
        // Twenty seconds after the first selection, the sheet is moved to Station Road.
        activity.stopsMapOverlay.selectStop(stop("Station Road", "atco-0002", -0.6058, 51.4808))
        waitFor { name() == "Station Road" }
        // A further fifteen seconds puts the clock 35 s after the first selection, past the 30 s
        // refresh the first stop would have had.
        waitFor(15_000)
        settle()
        assertEquals("Station Road", name())
        // Still two fetches, so no refresh ran for the stop the sheet moved away from.
        assertEquals(2, count("GET /network/stops/atco-0001"))
    }

    @Test
    fun bikeShareShowsEachSchemesBikesAndStations() {
        serveBikeShare()
        val (activity, map) = launch()
        // Turning the overlay on fetches the scheme and draws one marker per vehicle and one per
        // station.
        activity.bikeShareMapOverlay.enable()
        waitFor { map.markers.count { it.tag is BikeShareVehicle } == 5 }
        val station = map.markers.single { it.tag is BikeShareStation }
        assertEquals(4, (station.tag as BikeShareStation).available)
        // Enabling the overlay also stores the choice in the map preferences.
        assertTrue(app.getSharedPreferences("map_preferences", 0).getBoolean("bike_share_enabled", false))

        map.performMarkerClick(station)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet)?.view != null }
        val details = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet)!!.requireView().findViewById<TextView>(R.id.bike_share_details)
        // The sheet text combines the station's available count, 4, with its capacity, 12.
        assertEquals("4 of 12 bikes available", details.text.toString())

        activity.bikeShareMapOverlay.disable()
        // Disabling removes every bike-share marker at once, with no wait.
        assertEquals(0, map.markers.count { it.tag is BikeShareVehicle || it.tag is BikeShareStation })
    }

    @Test
    fun bikeShareConnectedAgainWithItsPreferenceOffStaysOff() {
        serveBikeShare()
        val (activity, map) = launch()
        // Launch reads the scheme list once, even with the overlay off.
        waitFor { count("GET /network/bikeshare") == 1 }
        settle()
        // Disconnecting and connecting again must not start polling while the stored preference is
        // still off.
        activity.bikeShareMapOverlay.run { disconnect(); connect(map, activity) }
        settle()
        // The scheme's answer was never requested, and the overlay reports that it is not running.
        assertEquals(0, cityPolls())
        assertFalse(activity.bikeShareMapOverlay.isRunning)
    }

    @Test
    fun favouriteLinesVehiclesArePolledAndAFailedVehicleClosesItsSheet() {
        val line = """{"id": "l1", "name": "1", "type": "Bus", "_links": {"self": {"href": "/network/operators/op/lines/l1"}}}"""
        // Lines are served so the favourite line can be matched, while the vehicle's own detail
        // answers 404.
        on("GET /network/lines", """{"_embedded": {"lines": [$line]}, "_links": {"self": {"href": "/network/lines"}}}""")
        on("GET /network/vehicles/v1", 404)
        val (activity, map) = launch()
        waitFor { count("GET /network/lines") == 1 }
        // Favouriting l1 gives the live-vehicles overlay a line to poll for.
        component().favouritesRepository().favourite(Line(id = "l1", name = "1", links = LineLinks(self = Link("/network/operators/op/lines/l1"))))

        activity.liveVehiclesMapOverlay.enable()
        waitFor { requests.any { it.path!!.startsWith("/network/vehicles?") } }
        val path = requests.last { it.path!!.startsWith("/network/vehicles?") }.path!!
        // The poll query lists the favourite line's id before the viewport bounds.
        assertTrue(URLDecoder.decode(path, "UTF-8"), URLDecoder.decode(path, "UTF-8").startsWith("/network/vehicles?lines[]=l1&bounds[]="))
        // Stubbed only after the first poll was sent, so that poll fails and a later one returns
        // vehicle v1 on line l1.
        on("GET $path", """{"type": "FeatureCollection", "features": [{"geometry": {"type": "Point", "coordinates": [-0.6052, 51.4812]},
            "properties": {"line": "l1", "vehicle": "v1", "operator": "op", "direction": "outbound"}}]}""")
        // A failed poll shows nothing; the next, 10 s on, brings the vehicle. The failed poll's
        // answer may still be on its way, so the clock moves on a second at a time.
        waitFor { waitFor(1_000); map.markers.any { it.tag is VehicleFeature } }

        // Tapping a vehicle zooms the map to 17 and opens its sheet, which fetches v1; the 404
        // then closes the sheet.
        map.performMarkerClick(map.markers.single { it.tag is VehicleFeature })
        assertEquals(17f, map.cameraPosition.zoom)
        waitFor { count("GET /network/vehicles/v1") == 1 && activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet) == null }
    }
}
