/*
 * Builds DaggerMooseComponent the way the app does and checks the UI modules, shortcuts and
 * fragment injectors it provides. It also covers directUserToLocation, which sends a place to the
 * journey planner, and the enabled check of NotificationListPromptProvider. The journey planner
 * test adds its UI module only for the test's duration and removes it in a finally block, so the
 * shared module list is restored even when an assertion fails.
 */
package com.fensanix.moose

import android.Manifest
import android.location.Location
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.di.AppApiModule
import com.fensanix.di.AppMooseModule
import com.fensanix.di.AppNotificationModule
import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity
import com.fensanix.features.departureboard.ui.fragment.DepartureBoardFragment
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.explore.api.provider.ShownLinesProvider
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.favourites.ui.activity.FavouritesActivity
import com.fensanix.features.linejourney.ui.activity.LineJourneyActivity
import com.fensanix.features.linejourney.ui.fragment.LineJourneyMapFragment
import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment
import com.fensanix.features.search.ui.activity.SearchActivity
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.timetables.ui.activity.TimetableActivity
import com.fensanix.moose.di.DaggerMooseComponent
import com.fensanix.moose.ui.shortcuts.FavouritesShortcut
import com.fensanix.moose.ui.shortcuts.JourneyPlanShortcut
import com.fensanix.moose.ui.shortcuts.ServicesShortcut
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.moose.di.MooseConstants
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import com.fensanix.notifications.di.DaggerNotificationComponent
import com.google.android.gms.maps.model.LatLng
import dev.shreyaspatil.permissionFlow.PermissionFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MooseGraphTest : MooseTest() {

    private val modules get() = framework().uiModules() as MutableList<UiModule>

    @Test
    fun theGraphBuiltAsTheAppBuildsItAnswersEachUiModuleAndItsInjectorsFillTheirFields() {
        // Dagger's generated builder throws IllegalStateException when a required module has not
        // been set.
        assertThrows(IllegalStateException::class.java) { DaggerMooseComponent.builder().context(app).build() }
        val graph = DaggerMooseComponent.builder().context(app).framework(app.frameworkModule).api(AppApiModule())
            .config(app.configModule).coreData(CoreDataModule()).moose(AppMooseModule()).notification(AppNotificationModule()).build()
        app.mooseComponent = graph

        val modules = listOf(graph.departuresUiModule(), graph.disruptionsUiModule(), graph.exploreUiModule(), graph.favouritesUiModule(),
            graph.journeyPlannerUiModule(), graph.lineJourneyUiModule(), graph.liveBusesUiModule(), graph.searchUiModule(),
            graph.servicesUiModule(), graph.timetablesUiModule())
        // Each UI module's entryClass is checked, in the order the modules are listed.
        assertEquals(
            listOf(DepartureBoardActivity::class.java, DisruptionsActivity::class.java, ExploreActivity::class.java, FavouritesActivity::class.java,
                JourneyPlannerActivity::class.java, LineJourneyActivity::class.java, LiveBusesActivity::class.java, SearchActivity::class.java,
                ServicesActivity::class.java, TimetableActivity::class.java),
            modules.map { it.entryClass }
        )
        // Asking twice returns the same instance, so the explore module is a single instance
        // within this graph.
        assertSame(graph.exploreUiModule(), graph.exploreUiModule())
        // Each shortcut's intent targets the matching activity. The !! calls fail if create
        // returns null.
        assertEquals(
            listOf(FavouritesActivity::class.java, JourneyPlannerActivity::class.java, ServicesActivity::class.java).map { it.name },
            listOf(FavouritesShortcut.create(app), JourneyPlanShortcut.create(app), ServicesShortcut.create(app)).map { it!!.intent!!.component!!.className }
        )

        val board = DepartureBoardFragment().also { graph.getDeparturesComponentBuilder().build().inject(it) }
        // The injected preferences are the graph's own instance, not a copy.
        assertSame(graph.promptPreferences(), board.promptsPreferences)
        assertNotNull(board.adapter)
        assertNotNull(board.notificationListPromptProvider)
        assertNotNull(board.viewModelFactory)

        val journey = LineJourneyMapFragment().also { graph.getLineJourneyComponentBuilder().build().inject(it) }
        assertSame(graph.mappingPreferences(), journey.operatorPrefs)
        // Both map overlays are given a ShownLinesProvider as their lines provider.
        assertTrue(journey.journeyOverlay.linesProvider is ShownLinesProvider)
        assertNotNull(journey.visitsOverlay)

        val buses = LiveBusesMapFragment().also { graph.getLiveBusesComponentBuilder().build().inject(it) }
        assertTrue(buses.liveBusesMapOverlay.linesProvider is ShownLinesProvider)
        assertNotNull(buses.stopMarkerRenderer)
    }

    @Test
    fun aPlaceIsTakenToTheRegisteredJourneyPlannerAsTheDestinationUnderItsName() {
        val place = Location("test").apply { latitude = 51.5; longitude = -0.1 }
        MooseConstants.directUserToLocation(app, "Castle", place)
        // With no journey planner UI module registered, nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)

        modules += JourneyPlannerUiModule(app)
        try {
            // A null location starts nothing, even when the planner is registered.
            MooseConstants.directUserToLocation(app, "Castle", null)
            assertNull(shadowOf(app).nextStartedActivity)

            MooseConstants.directUserToLocation(app, "Castle", place)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(JourneyPlannerActivity::class.java.name, opened.component?.className)
            // The place's name and coordinates are passed as the destination, and no origin name
            // is set.
            assertEquals("Castle", opened.getStringExtra("extra.dest_name"))
            assertEquals(LatLng(51.5, -0.1), opened.getParcelableExtra<LatLng>("extra.dest"))
            assertNull(opened.getStringExtra("extra.origin_name"))
        } finally {
            modules.removeAll { it is JourneyPlannerUiModule }
        }
    }

    @Test
    fun theListsPromptUntilTheTravelUpdatesAreOnAndTheAppMayPostThem() {
        val repository = DaggerNotificationComponent.builder().context(app).api(AppApiModule()).config(app.configModule)
            .coreData(CoreDataModule()).build().notificationPreferenceRepository()
        val provider = NotificationListPromptProvider(features, repository, PermissionFlow.getInstance())
        // Reports false while travel updates are off.
        assertFalse(provider.isPreferenceEnabled())

        repository.setTravelUpdatesEnabled(true)
        // Still false: turning travel updates on is not enough without the notification
        // permission.
        assertFalse(provider.isPreferenceEnabled())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only when travel updates are on and POST_NOTIFICATIONS is granted does the check report
        // true.
        assertTrue(provider.isPreferenceEnabled())
    }
}
