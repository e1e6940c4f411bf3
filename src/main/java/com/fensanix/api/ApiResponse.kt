package com.fensanix.api

/**
 * What a Retrofit call made through NetworkResponseAdapterFactory returns: the body of a
 * successful response, or an Error. Such a call never throws.
 */
sealed class ApiResponse<out T> {

    data class Success<out T>(val data: T) : ApiResponse<T>()

    /**
     * A call that gave no body. [code] is the HTTP status, or null when no response came (the
     * connection failed, or the body could not be read: see [cause]); [error] is the server's
     * message, when it sent one.
     */
    open class Error(open val code: Int?, open val error: String?, val cause: Throwable? = null) : ApiResponse<Nothing>() {

        /**
         * This error as a Throwable, for Result.failure and the like.
         */
        val exception: ApiException
            get() = ApiException(this)
    }

    /**
     * A 4xx response: the server refused the request.
     */
    data class ClientError(override val error: String?, override val code: Int) : Error(code, error)

    class ApiException(val error: Error) : Exception(error.error ?: "HTTP ${error.code}", error.cause)
}
