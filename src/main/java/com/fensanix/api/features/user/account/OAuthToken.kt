package com.fensanix.api.features.user.account

import com.squareup.moshi.Json

/**
 * The token a sign-in gives.
 */
data class OAuthToken(
    @Json(name = "access_token") val accessToken: String
)
