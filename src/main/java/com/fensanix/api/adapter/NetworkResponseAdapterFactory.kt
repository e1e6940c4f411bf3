package com.fensanix.api.adapter

import com.fensanix.api.ApiResponse
import com.squareup.moshi.JsonReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a suspend Retrofit function return ApiResponse<T>: a 2xx response gives Success with the
 * converted body, a 4xx ClientError, any other status an Error with that status, and a failed
 * connection or an unreadable body an Error without one. The call itself never throws.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, responseType)

        return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ApiResponseCall(call, bodyType)
        }
    }

    private class ApiResponseCall(
        private val delegate: Call<Any>,
        private val bodyType: Type
    ) : Call<ApiResponse<Any>> {

        override fun enqueue(callback: Callback<ApiResponse<Any>>) = delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))

            override fun onFailure(call: Call<Any>, t: Throwable) =
                callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.Error(null, t.message, t)))
        })

        override fun execute(): Response<ApiResponse<Any>> = Response.success(
            try {
                toApiResponse(delegate.execute())
            } catch (e: Exception) {
                ApiResponse.Error(null, e.message, e)
            }
        )

        /**
         * A body-less success (204) is a Success only where the call expects no body (Unit).
         */
        private fun toApiResponse(response: Response<Any>): ApiResponse<Any> {
            val body = response.body()
            return when {
                !response.isSuccessful -> {
                    val message = response.errorBody()?.let(::serverMessage)
                    if (response.code() in 400..499) {
                        ApiResponse.ClientError(message, response.code())
                    } else {
                        ApiResponse.Error(response.code(), message)
                    }
                }
                body != null -> ApiResponse.Success(body)
                bodyType == Unit::class.java -> ApiResponse.Success(Unit)
                else -> ApiResponse.Error(response.code(), null)
            }
        }

        /**
         * The server explains a refusal in a JSON body's "message"; any other body gives none.
         */
        private fun serverMessage(body: ResponseBody): String? = body.use {
            runCatching { (JsonReader.of(it.source()).readJsonValue() as? Map<*, *>)?.get("message") as? String }.getOrNull()
        }

        override fun clone(): Call<ApiResponse<Any>> = ApiResponseCall(delegate.clone(), bodyType)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
