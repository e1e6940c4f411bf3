package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.account.AccountApiService
import com.fensanix.api.features.user.account.LoginApiService
import com.fensanix.core.data.UserConstants
import com.fensanix.core.data.preferences.OAuthTokenPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user. The OAuth token and the user's account are stored, so the user stays signed
 * in across launches.
 */
class UserRepository(
    private val preferences: OAuthTokenPreference,
    @HalApi private val loginApi: LoginApiService,
    @HalApi private val accountApi: AccountApiService
) {
    /**
     * [roles] is the account's role list (e.g. "ROLE_PASSENGER"); testers get the testers' config.
     */
    data class User(
        val username: String,
        val accessToken: String,
        val roles: String? = null,
        val isTester: Boolean = false
    )

    private val user = MutableStateFlow(preferences.user)

    val token: String?
        get() = preferences.accessToken

    val isLoggedIn: Boolean
        get() = token != null

    val lastUser: User?
        get() = user.value

    /**
     * The value of an Authorization header for the signed-in user, or null when signed out.
     */
    val authorization: String?
        get() = token?.let { "Bearer $it" }

    /**
     * Emits the current user (null when signed out), then each change.
     */
    fun userFlow(): Flow<User?> = user

    /**
     * Gets a token for the credentials, then the account it belongs to; only when both succeed is
     * the user signed in.
     */
    suspend fun signIn(username: String, password: String): ApiResponse<User> {
        val token = when (val response = loginApi.getToken(UserConstants.clientId, username, password)) {
            is ApiResponse.Success -> response.data.accessToken
            is ApiResponse.Error -> return response
        }
        return when (val response = accountApi.getAccount("Bearer $token")) {
            is ApiResponse.Success -> {
                val account = response.data
                val signedIn = User(account.username.ifEmpty { username }, token, account.roles, account.tester)
                preferences.user = signedIn
                user.value = signedIn
                ApiResponse.Success(signedIn)
            }
            is ApiResponse.Error -> response
        }
    }

    /**
     * Revokes the token at the server and forgets it; the user is signed out even when the server
     * cannot be reached.
     */
    suspend fun signOut() {
        val token = token ?: return
        loginApi.revokeToken(UserConstants.clientId, token)
        preferences.user = null
        user.value = null
    }
}
