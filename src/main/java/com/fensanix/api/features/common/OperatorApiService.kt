package com.fensanix.api.features.common

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OperatorApiService {

    /**
     * The operator the app is built for, e.g. /network/operators/{operator}.
     */
    @GET("network/operators/{operator}")
    suspend fun getOperator(@Path("operator") operator: String): ApiResponse<Operator>
}
