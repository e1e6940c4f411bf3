package com.fensanix.api.features.user.account

import com.fensanix.api.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The OAuth server: a password sign-in gives a token, and a token can be revoked.
 */
interface LoginApiService {

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getToken(
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): ApiResponse<OAuthToken>

    @FormUrlEncoded
    @POST("oauth/revoke")
    suspend fun revokeToken(@Field("client_id") clientId: String, @Field("token") token: String): ApiResponse<Unit>
}
