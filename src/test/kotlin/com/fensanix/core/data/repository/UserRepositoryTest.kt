/*
 * Tests the user repository's OAuth flow against the mock server. Sign-in posts a password grant,
 * then loads the account with the returned bearer token. The token and user are stored in shared
 * preferences and restored by a rebuilt repository. Sign-out revokes the token and clears the
 * stored data. It also checks that a refused token or a failed account load leaves the user signed
 * out with no last user.
 */
package com.fensanix.core.data.repository

import android.content.Context
import com.fensanix.api.ApiResponse
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UserRepositoryTest : CoreDataTest() {

    /**
     * The shared preferences file that holds the access token.
     */
    private val tokens = "com.wearebase.puffin.userapi.shared_preferences"

    @Test
    fun aUserSignsInStaysSignedInAndSignsOut() {
        on("POST /oauth/token", """{"access_token": "t-1", "token_type": "bearer"}""")
        on("GET /user/account", """{"username": "ann@example.com", "roles": "ROLE_PASSENGER ROLE_ENGINEER", "tester": true}""")
        on("POST /oauth/revoke", "{}")
        val users = component().userRepository()
        assertSame(users, component().userRepository())
        assertFalse(users.isLoggedIn)

        val user = (runBlocking { users.signIn("ann@example.com", "secret") } as ApiResponse.Success).data
        assertEquals(UserRepository.User("ann@example.com", "t-1", "ROLE_PASSENGER ROLE_ENGINEER", true), user)
        // The token request is second to last, before the account request. Its form body
        // URL-encodes the @ and takes client_id from the base setup.
        assertEquals("client_id=app-client&username=ann%40example.com&password=secret&grant_type=password", requests[requests.size - 2].body.readUtf8())
        assertEquals("Bearer t-1", requests.last().getHeader("Authorization"))
        assertEquals(user, runBlocking { users.userFlow().first() })

        // A later start reads the stored token and user.
        CoreDataModule::class.java.getDeclaredField("_userRepository").apply { isAccessible = true }.set(null, null)
        val restarted = component().userRepository()
        assertTrue(restarted.isLoggedIn)
        assertEquals("t-1", restarted.token)
        assertEquals(user, restarted.lastUser)
        assertEquals("t-1", app.getSharedPreferences(tokens, Context.MODE_PRIVATE).getString("access_token", null))

        runBlocking { restarted.signOut() }
        // Sign-out revokes the stored token with the client id.
        assertEquals("client_id=app-client&token=t-1", requests.last().body.readUtf8())
        assertFalse(restarted.isLoggedIn)
        assertNull(runBlocking { restarted.userFlow().first() })
        // The whole token file is emptied.
        assertTrue(app.getSharedPreferences(tokens, Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun aRefusedSignInLeavesTheUserSignedOut() {
        on("POST /oauth/token", 400)
        val users = component().userRepository()
        val refused = runBlocking { users.signIn("ann@example.com", "wrong") }
        assertEquals(400, (refused as ApiResponse.Error).code)

        on("POST /oauth/token", """{"access_token": "t-1"}""")
        // The token is granted here, but the failed account load still makes sign-in an Error, and
        // no token or user is kept.
        on("GET /user/account", 500)
        assertTrue(runBlocking { users.signIn("ann@example.com", "secret") } is ApiResponse.Error)
        assertFalse(users.isLoggedIn)
        assertNull(users.lastUser)
    }
}
