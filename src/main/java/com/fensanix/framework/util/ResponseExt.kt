package com.fensanix.framework.util

import com.fensanix.api.ApiResponse

/**
 * Hands the body of a success to [success], or the error to [error] when one is given.
 */
fun <T> ApiResponse<T>.handleResponse(success: (T) -> Unit, error: ((ApiResponse.Error) -> Unit)? = null) {
  when (this) {
    is ApiResponse.Success -> success(data)
    is ApiResponse.Error -> error?.invoke(this)
  }
}
