/*
 * Covers three ticketing data paths: the topups repository's cache and its checkout refetch,
 * tickets saved to and read from a local database with API fallback once signed in, and
 * StripePreferences keys in the default preferences. signIn scripts the OAuth and account routes
 * and signs in through a fresh component. The user repository is cached per process, so the later
 * components share the token.
 */
package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.ticketing.tickets.UserTicket
import androidx.preference.PreferenceManager
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.preferences.StripePreferences
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TicketingRepositoriesTest : CoreDataTest() {

    private fun signIn() {
        on("POST /oauth/token", """{"access_token": "t-1"}""")
        on("GET /user/account", """{"username": "ann@example.com"}""")
        runBlocking { component().userRepository().signIn("ann@example.com", "secret") }
    }

    @Test
    fun aTopupIsKeptButFetchedAfreshForCheckout() {
        signIn()
        // Later fetches get the 450 body, so the price shows whether a call reached the API again.
        on("GET /ticketing/topups/day", """{"id": "day", "name": "Day", "price": 500}""", """{"id": "day", "name": "Day", "price": 450}""")
        val topups = component().topupsRepository()

        assertEquals(500, (runBlocking { topups.getTopupById("day") } as ApiResponse.Success).data.price)
        // Answered from the cache, so the route is hit only once.
        assertEquals(500, (runBlocking { topups.getTopupById("day") } as ApiResponse.Success).data.price)
        assertEquals(1, count("GET /ticketing/topups/day"))
        // Checkout skips the cache and gets the second body.
        assertEquals(450, (runBlocking { topups.getTopupById("day", checkout = true) } as ApiResponse.Success).data.price)
        assertEquals("Bearer t-1", requests.last().getHeader("Authorization"))
        // The unscripted topup answers 404, which comes back as an Error.
        assertTrue(runBlocking { topups.getTopupById("gone") } is ApiResponse.Error)
    }

    @Test
    fun ticketsAreSavedAndReadBackFromTheDatabase() {
        val tickets = component().userTicketsRepository()
        val now = DateTime.parse("2025-01-01T09:00:00Z")
        val bought = UserTicket("bought", now.plusDays(1), null, now, null, 200, 1, 1, passengers = "1 Adult")

        // Compares only these fields of the saved and the read tickets.
        fun UserTicket.fields() = listOf(id, expiry, activationDate, purchaseDate, purchasePrice, passengers)

        runBlocking { tickets.saveTicket(bought) }
        val read = runBlocking { tickets.getTicket("bought").first() } as UserTicketsRepository.Response.Success
        assertEquals(listOf(bought.fields()), read.tickets.map { it.fields() })
        assertTrue(File(app.filesDir, "tickets.db").exists())
        // Signed out, a missing ticket is not asked of the API.
        assertTrue(runBlocking { tickets.getTicket("other").first() } is UserTicketsRepository.Response.Error)
        // No request at all has been made: saving, reading and the missing-ticket lookup stayed
        // local.
        assertEquals(0, requests.size)

        signIn()
        on("GET /user/tickets", 500)
        // The call returns the error, with its status code, when the refresh fails.
        assertEquals(500, runBlocking { tickets.refreshFromApi() }!!.code)
        // season is not stored locally, so the signed-in lookup fetches it from this route.
        on("GET /user/tickets", """{"_embedded": {"user_tickets": [{"id": "season", "expiry": "2025-12-31T00:00:00Z",
            "purchaseDate": "2025-01-01T00:00:00Z", "purchasePrice": 9000, "originalQuantity": 1, "remainingQuantity": 1}]}}""")
        val season = runBlocking { tickets.getTicket("season").first() } as UserTicketsRepository.Response.Success
        assertEquals(9000, season.tickets.single().purchasePrice)
        assertEquals("Bearer t-1", requests.last().getHeader("Authorization"))
        // The locally saved ticket is still in the database after the API load.
        assertEquals(bought.fields(), component().ticketsDataSource().getTicket("bought")!!.fields())
    }

    @Test
    fun theStripeKeyAndAccountAreKeptInTheDefaultPreferences() {
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        val stripe = StripePreferences(defaults)
        assertEquals("", stripe.publishKey)
        stripe.publishKey = "pk_test_1"
        stripe.account = "acct_1"
        // Only these two keys are in the default preferences, under these names.
        assertEquals(mapOf("stripe.token" to "pk_test_1", "stripe.account" to "acct_1"), defaults.all)

        // Setting null removes the key rather than storing a value.
        stripe.account = null
        assertNull(stripe.account)
        assertEquals(setOf("stripe.token"), defaults.all.keys)
    }
}
