package com.fensanix.api.features.user.account

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface AccountApiService {

    /**
     * The account [authorization] ("Bearer <token>") belongs to.
     */
    @GET("user/account")
    suspend fun getAccount(@Header("Authorization") authorization: String): ApiResponse<Account>
}
