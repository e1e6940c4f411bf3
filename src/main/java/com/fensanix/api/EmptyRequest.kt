package com.fensanix.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An empty JSON object, for calls that must send a body but have nothing to say.
 */
val EMPTY_REQUEST: RequestBody = "{}".toRequestBody("application/json".toMediaType())
