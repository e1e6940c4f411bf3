/*
 * Drives the journey planner screens in Robolectric against canned HAL responses. The helpers
 * build plan pages as JSON whose legs and fares the tests then look for on screen, and open
 * JourneyPlannerActivity from intents or deep links that the UI module makes. A search gets its
 * canned page only when its path and query match the plans string exactly, so each test's points
 * and walking settings line up with that string. Saved journeys, stored walking preferences and
 * recorded requests are read back to check what the screens wrote or sent.
 */
package com.fensanix.features.journeyplanner

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.features.journeyplanner.api.PlanStep
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter.ItemWrapper
import com.fensanix.features.journeyplanner.ui.adapter.ViewPlanAdapter
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment.WalkingSpeedOption
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.moose.databinding.DialogWalkingOptionsBinding
import com.fensanix.moose.databinding.FragmentJoruneyPlanResultsBinding
import com.fensanix.moose.databinding.FragmentJourneyFareModalBinding
import com.fensanix.moose.databinding.FragmentJourneyPlannerBinding
import com.fensanix.moose.databinding.StubJourneyFareGroupBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class JourneyPlannerScreensTest : MooseTest() {
    /**
     * Turns the journeyPlannerFares feature on for every test in this class, overriding the
     * features property MooseTest declares.
     */
    override val features = mapOf(ConfigFeatureKey.journeyPlannerFares to true)

    /**
     * Built on first use inside a test rather than when the test instance is constructed.
     */
    private val module by lazy { JourneyPlannerUiModule(app) }
    /**
     * The exact path and query that a search from 51.5,-0.12 to 52.2,0.1 sends, where %2C is the
     * encoded comma inside each point. Stubs and request counts use this string as it stands, so a
     * change to any parameter or to their order makes the stub miss.
     */
    private val plans = "/network/plans?from=51.5%2C-0.12&to=52.2%2C0.1&showFares=fares&walkingSpeed=medium&minimizeWalking=false"

    /**
     * One walking leg of 300 m between the given ISO times. Path coordinates are longitude first,
     * so [-0.12, 51.5] is LatLng(51.5, -0.12).
     */
    private fun walk(from: String, to: String, path: String) =
        """{"mode": "walk", "departureDateTime": "$from", "arrivalDateTime": "$to", "distance": 300, "path": {"coordinates": $path}}"""

    private fun plan(at: Int) = """{"price": "£2.80", "_embedded": {
        "legs": [${walk("2030-01-01T$at:00:00Z", "2030-01-01T$at:05:00Z", "[[-0.12, 51.5], [-0.11, 51.51]]")},
          {"mode": "bus", "departureDateTime": "2030-01-01T$at:05:00Z", "arrivalDateTime": "2030-01-01T$at:30:00Z", "distance": 9000,
           "path": {"coordinates": [[-0.11, 51.51], [0.0, 51.9], [0.09, 52.19]]},
           "_links": {"line": {"id": "service-1", "name": "1"}, "stops": [{"commonName": "High Street"}, {"commonName": "Station Road"}]}},
          ${walk("2030-01-01T$at:30:00Z", "2030-01-01T$at:35:00Z", "[[0.09, 52.19], [0.1, 52.2]]")}],
        "fares": [
          {"title": "Single", "_embedded": {"passengerClass": {"id": "adult", "name": "Adult"},
            "fulfilment": [{"amount": 350, "description": "Adult single", "media": "mobileApp", "_links": {"topup": {"id": "topup-id"}}}]}},
          {"title": "Day", "_embedded": {"passengerClass": {"id": "adult", "name": "Adult"},
            "fulfilment": [{"amount": 280, "description": "Adult day"}]}},
          {"title": "Child single", "_embedded": {"passengerClass": {"id": "child", "name": "Child"},
            "fulfilment": [{"amount": 150, "description": "Child single"}]}}]}}"""

    /**
     * A results page with one plan for each hour given, in order, plus self, later and earlier
     * links. Self is the path that fetched the page, which a saved journey is expected to keep as
     * its href.
     */
    private fun page(self: String, vararg hours: Int) =
        """{"_embedded": {"plans": [${hours.joinToString { plan(it) }}]},
            "_links": {"self": {"href": "$self"}, "later": {"href": "/network/plans/later"}, "earlier": {"href": "/network/plans/earlier"}}}"""

    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(JourneyPlannerActivity::class.java, intent).setup().get()

    /**
     * Root view of whichever fragment is in the container; the !! fails the test if the container
     * is empty.
     */
    private fun JourneyPlannerActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    /**
     * Three rows are the Earlier row, one plan and the Later row, so position 1 is the first plan.
     */
    private fun JourneyPlannerActivity.openFirstPlan() {
        waitFor { screen().findViewById<RecyclerView>(R.id.plans)?.adapter?.itemCount == 3 }
        val list = screen().findViewById<RecyclerView>(R.id.plans)
        waitFor(100) { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    /**
     * Presses back and returns true only if the container no longer holds a ViewPlanFragment and
     * the results list is showing again.
     */
    private fun JourneyPlannerActivity.backToResults(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        waitFor(100)
        return supportFragmentManager.findFragmentById(R.id.container) !is ViewPlanFragment && screen().findViewById<View>(R.id.plans) != null
    }

    /**
     * Reads every adapter item in position order. The cast fails if the list uses another adapter.
     */
    private val RecyclerView.rows get() = (adapter as SearchResultsAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }

    @Test
    fun aDeepLinkWithTwoPointsSearchesListsThePlansPagesLaterAndSavesTheJourney() {
        // The deep link's two points produce the same query as plans, so this stub answers the
        // search.
        on("GET $plans", page(plans, 10, 11))
        on("GET /network/plans/later", page("/network/plans/later", 12))
        val activity = open(module.handleDeepLink(app, Uri.parse("app://localhost/journey-plan/51.5,-0.12/52.2,0.1"))!!)
        waitFor { activity.screen().findViewById<View>(R.id.plans) != null }
        val results = FragmentJoruneyPlanResultsBinding.bind(activity.screen())
        // Two plans between the Earlier and Later rows make four rows.
        waitFor { results.plans.adapter!!.itemCount == 4 }

        assertEquals(1, count("GET $plans"))
        assertEquals(listOf(ItemWrapper.ActionEarlier::class, ItemWrapper.JourneyPlan::class, ItemWrapper.JourneyPlan::class, ItemWrapper.ActionLater::class),
            results.plans.rows.map { it::class })
        // No time was chosen, so the details read as departing now. The origin title is the name
        // the location lookup gives for 51.5,-0.12.
        assertEquals("Departing now", results.planDetails.text.toString())
        assertEquals("Middle of nowhere", results.planOriginTitle.text.toString())

        // Position 3 is the Later row, which may be off screen, so the list is scrolled to it and
        // the holder is awaited before the click.
        results.plans.scrollToPosition(3)
        waitFor(100) { results.plans.findViewHolderForAdapterPosition(3) != null }
        results.plans.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Three rows afterwards means the later page's single plan now stands between the Earlier
        // and Later rows, in place of the first two.
        waitFor { results.plans.adapter!!.itemCount == 3 }
        assertEquals(1, count("GET /network/plans/later"))

        // Saving keeps the first page's self link even after paging later, together with the
        // destination point. The icon's description then switches to the remove wording, and a
        // second tap removes the saved journey.
        results.saveJourneyIcon.performClick()
        val saved = component().favouritesRepository().favourites.journeys.single()
        assertTrue(saved.href.endsWith(plans))
        assertEquals(LatLng(52.2, 0.1), saved.destination)
        assertEquals(app.getString(R.string.access_remove_fav_journey), results.saveJourneyIcon.contentDescription)
        results.saveJourneyIcon.performClick()
        assertTrue(component().favouritesRepository().favourites.journeys.isEmpty())
    }

    @Test
    fun aPlanShowsItsStepsInOrderAndItsFaresByPassengerClassFromTheLowestPrice() {
        on("GET $plans", page(plans, 10))
        val activity = open(module.createSearchJourneysIntent(app, LatLng(51.5, -0.12), LatLng(52.2, 0.1)))
        activity.openFirstPlan()

        // Six steps: departure, walk, board, get off, walk and destination. The bus leg gives two
        // steps and each walk gives one.
        waitFor { activity.findViewById<RecyclerView>(R.id.plan)?.adapter?.itemCount == 6 }
        val steps = activity.findViewById<RecyclerView>(R.id.plan).adapter as ViewPlanAdapter
        assertEquals(listOf(PlanStep.LeaveAt::class, PlanStep.Walk::class, PlanStep.StopBoard::class, PlanStep.StopGetOff::class, PlanStep.Walk::class, PlanStep.Destination::class),
            (0 until steps.itemCount).map { steps.getItem(it)::class })
        // The boarding instruction uses the line's name and the first stop in the leg's stops
        // list.
        assertEquals("Take the 1 from High Street", steps.getItem(2).instruction.toString())
        assertEquals(PlanStep.WalkTo.BusStop, (steps.getItem(1) as PlanStep.Walk).walkTo)

        waitFor { activity.bottomSheet.findViewById<View>(R.id.sticky_header) != null }
        // The fare modal's binding comes from the parent of its sticky header in the activity's
        // bottom sheet.
        val fares = FragmentJourneyFareModalBinding.bind(activity.bottomSheet.findViewById<View>(R.id.sticky_header)!!.parent as View)
        // Two groups: the two adult fares share one group and the child fare has the other.
        waitFor { fares.faresContainer.childCount == 2 }
        val groups = (0 until 2).map { StubJourneyFareGroupBinding.bind(fares.faresContainer.getChildAt(it)) }
        assertEquals(listOf("Adult", "Child"), groups.map { it.headerText.text.toString() })
        // Each group shows its lowest amount: 280 rather than 350 for Adult, and 150 for Child.
        assertEquals(listOf("From £2.80", "From £1.50"), groups.map { it.fareText.text.toString() })
        val adult = groups[0].expanderContainer
        assertEquals(listOf("Buy now", "More details"), (0 until adult.childCount).map {
            adult.getChildAt(it).findViewById<TextView>(R.id.buy_button).text.toString()
        })

        // Leaving the plan takes its list's callback off the activity's fares sheet.
        assertTrue(activity.backToResults())
        // Reads the behaviour's private callbacks field by reflection. If the Material library
        // renames that field, getDeclaredField throws NoSuchFieldException.
        val callbacks = BottomSheetBehavior::class.java.getDeclaredField("callbacks").apply { isAccessible = true }
            .get(BottomSheetBehavior.from(activity.bottomSheet)) as List<*>
        // Callbacks declared inside ViewPlanListFragment, anonymous or nested, have that class as
        // their enclosing class.
        assertTrue(callbacks.none { it!!.javaClass.enclosingClass == ViewPlanListFragment::class.java })
    }

    @Test
    fun backLeavesAPlanWhoseFaresSheetWasSwipedAway() {
        on("GET $plans", page(plans, 10))
        val activity = open(module.createSearchJourneysIntent(app, LatLng(51.5, -0.12), LatLng(52.2, 0.1)))
        activity.openFirstPlan()
        waitFor { activity.bottomSheet.findViewById<View>(R.id.sticky_header) != null }
        // Hides the fares sheet as a swipe would, then waits until the behaviour reports the
        // hidden state before back is pressed.
        val sheet = BottomSheetBehavior.from(activity.bottomSheet)
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        waitFor(1000) { sheet.state == BottomSheetBehavior.STATE_HIDDEN }

        assertTrue(activity.backToResults())
    }

    @Test
    fun theWalkingOptionsChosenAreKeptAndUsedByTheNextSearch() {
        // Both points are named here. requests.single below needs the find button to send the only
        // plans request.
        val activity = open(module.createJourneyPlannerIntent(app, "Home" to LatLng(51.5, -0.12), "Work" to LatLng(52.2, 0.1), false))
        val screen = FragmentJourneyPlannerBinding.bind(activity.screen())
        screen.walkingOptions.performClick()
        // The dialog's binding comes from the parent of its minimise container, in the latest
        // dialog shown.
        val dialog = DialogWalkingOptionsBinding.bind((ShadowDialog.getLatestDialog() as WalkingOptionsDialogFragment).findViewById<View>(R.id.minimise_container)!!.parent as View)
        dialog.minimiseContainer.performClick()
        dialog.speedFast.performClick()
        dialog.doneButton.performClick()
        // Choosing when to travel keeps the walking options.
        screen.dateSettingsFrame.performClick()
        // The time dialog is now the newest dialog. Arrive-by is chosen in it and confirmed.
        val time = ShadowDialog.getLatestDialog() as AlertDialog
        time.findViewById<View>(R.id.direction_arrive_by)!!.performClick()
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor()

        // A fresh preference object over the same shared preferences shows that the choices were
        // written to storage, not just held by the screen.
        val stored = JourneyPlannerPreference(CoreDataModule().providesJourneyPlannerPrefs(app))
        assertTrue(stored.minimiseWalking)
        assertEquals(WalkingSpeedOption.Fast, stored.walkingSpeed)
        screen.findJourney.performClick()
        // Waits until a plans search is recorded, then takes the only one. Its query must carry
        // the stored speed and minimised walking.
        waitFor { requests.any { it.path!!.startsWith("/network/plans?") } }
        val search = requests.single { it.path!!.startsWith("/network/plans?") }.requestUrl!!
        assertEquals("fast", search.queryParameter("walkingSpeed"))
        assertEquals("true", search.queryParameter("minimizeWalking"))
    }

    @Test
    fun aPointIsNamedWithoutWaitingForTheMainThread() {
        // Builds the repository straight from the module's providers over the HAL Retrofit
        // instance, with no screen involved.
        val repository = JourneyPlannerModule().run {
            providesJourneyRepository(app, providesPlanApiService(halRetrofit()), JourneyPlannerPreference(CoreDataModule().providesJourneyPlannerPrefs(app)), features)
        }
        // The test holds the main thread meanwhile, as a busy screen would.
        val name = CompletableFuture.supplyAsync { runBlocking { repository.lookupLocation(LatLng(51.5, -0.12)) } }.get(10, TimeUnit.SECONDS)
        assertEquals("Middle of nowhere", name)
    }

    @Test
    fun aSearchWithoutADestinationDoesNothingAndAFailedSearchTellsOfItsError() {
        // The saved journey has an origin and a my-location name for the destination but no
        // destination point. The find button therefore stays disabled, and a click starts neither
        // progress nor a plans request.
        val origin = open(module.createJourneyPlannerIntent(app, SavedJourney("").apply { fromName = "Home"; origin = LatLng(51.5, -0.12); toName = app.getString(R.string.common_my_location) }))
        val onlyOrigin = FragmentJourneyPlannerBinding.bind(origin.screen())
        assertEquals("Home", onlyOrigin.fromEditText.text.toString())
        assertFalse(onlyOrigin.findJourney.isEnabled)
        onlyOrigin.findJourney.performClick()
        waitFor(100)
        assertEquals(View.GONE, onlyOrigin.progressBar.visibility)
        assertTrue(requests.none { it.path!!.startsWith("/network/plans") })

        // The search now gets a 400. The snackbar shows the error text, and the screen goes back
        // to idle with the find button visible and the progress bar gone.
        on("GET $plans", 400)
        val activity = open(module.createJourneyPlannerIntent(app, "Home" to LatLng(51.5, -0.12), "Work" to LatLng(52.2, 0.1), false))
        val screen = FragmentJourneyPlannerBinding.bind(activity.screen())
        screen.findJourney.performClick()
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("refused", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(View.VISIBLE, screen.findJourney.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun aLongPressOnTheMapMarksThePointAsTheMiddleOfNowhereWithoutAnAddressAndItCanBeMadeAnEnd() {
        val activity = open(module.createJourneyPlannerIntent(app))
        val search = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val screen = FragmentJourneyPlannerBinding.bind(search.requireView())
        // The map inside the search fragment's PassengerMapFragment, which the test long-clicks
        // directly.
        val map = (search.childFragmentManager.findFragmentById(R.id.map) as PassengerMapFragment).map()!!

        map.performMapLongClick(LatLng(51.5, -0.12))
        // The long-pressed marker is the one with a tag. Its title is the name looked up for the
        // point.
        waitFor { map.markers.any { it.tag != null } }
        assertEquals("Middle of nowhere", map.markers.single { it.tag != null }.title)
        assertEquals(View.VISIBLE, screen.buttonLayout.visibility)

        screen.toButton.performClick()
        waitFor()
        assertEquals("Middle of nowhere", screen.toEditText.text.toString())
    }

    @Test
    fun deepLinksOpenThePlannerWithTheirPointsAndTheNavigationItemOpensIt() {
        // A link with a single point makes it the destination and carries neither an origin nor
        // the perform-search extra.
        val destinationOnly = module.handleDeepLink(app, Uri.parse("app://localhost/journey-plan/51.5,-0.12"))!!
        assertEquals(JourneyPlannerActivity::class.java.name, destinationOnly.component!!.className)
        assertEquals("Destination", destinationOnly.getStringExtra("extra.dest_name"))
        assertFalse(destinationOnly.hasExtra("extra.origin") || destinationOnly.hasExtra("extra.perform_search"))
        assertEquals(null, module.handleDeepLink(app, Uri.parse("app://localhost/disruptions")))
        // A lone number, or words where coordinates should be, still opens the planner, just with
        // no points set.
        for (link in listOf("app://localhost/journey-plan/51.5", "app://localhost/journey-plan/north,west")) {
            val empty = module.handleDeepLink(app, Uri.parse(link))!!
            assertEquals(JourneyPlannerActivity::class.java.name, empty.component!!.className)
            assertFalse(empty.hasExtra("extra.origin") || empty.hasExtra("extra.dest"))
        }
        assertEquals(JourneyPlannerActivity::class.java, (module.navigationItem() as com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem).activity)
    }
}
