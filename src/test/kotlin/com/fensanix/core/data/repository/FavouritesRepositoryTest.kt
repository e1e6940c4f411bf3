/*
 * Checks that the favourites repository stores favourited lines, stops and saved journeys in
 * shared preferences with hrefs made absolute against the API server. It also checks that they are
 * read back when the repository is rebuilt and merged with the account's favourites once a user
 * signs in. In the signed-in case each change is pushed as a PUT carrying the bearer token; signed
 * out, nothing goes to /user.
 */
package com.fensanix.core.data.repository

import android.content.Context
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopLinks
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FavouritesRepositoryTest : CoreDataTest() {

    /**
     * The self hrefs are relative. The repository returns them resolved against the server URL.
     */
    private val line = Line(id = "1", name = "1", links = LineLinks(self = Link("/network/operators/op/lines/1")))
    private val stop = Stop(commonName = "High St", links = StopLinks(self = Link("/network/stops/atco-1")))

    /**
     * Resolves a relative href against the mock server, as the stored links are.
     */
    private fun abs(href: String) = server.url(href).toString()

    @Test
    fun favouritesAreKeptInTheirFileAndFlowed() {
        val favourites = component().favouritesRepository()
        favourites.favourite(line)
        favourites.favourite(stop)
        favourites.favourite(SavedJourney("/network/plans/a-b").apply { fromName = "A"; toName = "B" })

        val flowed = runBlocking { favourites.favouritesFlow().first() }
        assertEquals(listOf(Link(abs("/network/operators/op/lines/1"), "1")), flowed.lines)
        assertEquals(listOf(Link(abs("/network/stops/atco-1"), "High St")), flowed.stops)
        // isFavourite matches a relative href, the object itself, and an absolute href alike.
        assertTrue(favourites.isFavourite("/network/stops/atco-1") && favourites.isFavourite(line) && favourites.isFavourite(abs("/network/plans/a-b")))

        favourites.unfavourite(stop)
        assertFalse(favourites.isFavourite(stop))
        // The preferences still hold the line after the stop was removed.
        assertTrue(app.getSharedPreferences("com.wearebase.moose.mooseui.favourites_sync", Context.MODE_PRIVATE).getString("favourites", null)!!.contains("/lines/1"))

        // A later start reads them back; signed out, nothing went to the API.
        CoreDataModule::class.java.getDeclaredField("_favouritesRepository").apply { isAccessible = true }.set(null, null)
        // Clearing the field above forces a rebuild that reads only from the preferences file.
        val restarted = component().favouritesRepository().favourites
        assertEquals(flowed.lines, restarted.lines)
        assertEquals(listOf("A"), restarted.journeys.map { it.fromName })
        // The stop was unfavourited before the restart.
        assertTrue(restarted.stops.isEmpty())
        assertTrue(requests.none { it.path!!.startsWith("/user") })
    }

    @Test
    fun favouritesAreSyncedWithTheAccountWhenSignedIn() {
        on("POST /oauth/token", """{"access_token": "t-1"}""")
        on("GET /user/account", """{"username": "ann@example.com"}""")
        on("GET /user/favourites", """{"stops": [{"href": "/network/stops/atco-1", "name": "High St"}]}""")
        on("PUT /user/favourites", "{}")
        val graph = component()
        val favourites = graph.favouritesRepository()
        favourites.favourite(line)

        // Signing in pulls the account's stop and merges it with the locally favourited line.
        runBlocking { graph.userRepository().signIn("ann@example.com", "secret") }
        val merged = runBlocking { withTimeout(5_000) { favourites.favouritesFlow().first { it.stops.isNotEmpty() } } }
        assertEquals(listOf(abs("/network/operators/op/lines/1")), merged.lines.map { it.href })
        assertTrue(favourites.isFavourite(stop))

        // Reads requests until the first PUT. If none arrives within 5 seconds the sequence ends
        // and `first` throws.
        val put = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        assertEquals("Bearer t-1", put.getHeader("Authorization"))
        // The pushed body holds both the local line and the account's stop.
        assertTrue(put.body.readUtf8().let { it.contains("/lines/1") && it.contains("atco-1") })

        favourites.unfavourite(line)
        // Continues from the server's queue after the earlier PUT, so this is the push triggered
        // by the unfavourite.
        val removal = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        assertFalse(removal.body.readUtf8().contains("/lines/1"))
    }
}
