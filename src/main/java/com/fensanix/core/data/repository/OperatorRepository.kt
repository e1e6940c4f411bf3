package com.fensanix.core.data.repository

import com.fensanix.BuildConfig
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.common.OperatorApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The operator the app is built for (BuildConfig.OPERATOR), fetched from the API on each
 * collection; a failed fetch emits nothing.
 */
class OperatorRepository(private val api: OperatorApiService) {

    val operatorFlow: Flow<Operator> = flow {
        val response = api.getOperator(BuildConfig.OPERATOR)
        if (response is ApiResponse.Success) emit(response.data)
    }
}
