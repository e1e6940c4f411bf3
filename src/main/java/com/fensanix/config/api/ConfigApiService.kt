package com.fensanix.config.api

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApiService {

	/**
	 * [test] asks for the variant of the config that testers get.
	 */
	@GET("config")
	suspend fun getConfig(@Query("test") test: Boolean): ApiResponse<AppConfig>
}
