/*
 * Serves the user's subscriptions as a flow driven by a state flow of Request values, caching the
 * last successful list in memory. Calling refresh emits a new Request, and flatMapLatest cancels
 * any fetch still running for an older request. A non-forced request answers from the cache when
 * it holds data; a forced one, or one that finds the cache empty, calls the API. A success
 * replaces the cache and an error clears it. Deleting a subscription is a separate one-shot flow
 * that leaves the cache as it is.
 */
package com.fensanix.features.subscriptions.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.subscriptions.Subscription
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionsApiService
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@Singleton
class SubscriptionsRepository @Inject constructor(
    @HalApi val api: SubscriptionsApiService,
    @SharedAppScope private val externalScope: CoroutineScope,
) {
    /**
     * This cache is shared by every collector of subscriptionsFlow.
     */
    private var cached: List<Subscription> = emptyList()

    /**
     * The initial request is not forced, but the cache starts empty, so the first collector still
     * triggers an API fetch.
     */
    private val requestTrigger = MutableStateFlow(Request())

    /**
     * The emit runs in the shared app scope, so callers need not be suspending.
     */
    fun refresh(force: Boolean = false) = externalScope.launch {
        requestTrigger.emit(Request(fromApi = force))
    }

    fun subscriptionsFlow(): Flow<Result> {
        return requestTrigger.flatMapLatest {
            flow {
                // An empty cache counts as no cache, so an account with zero subscriptions
                // refetches on every request.
                if (it.fromApi.not() && cached.isNotEmpty()) {
                    emit(Result.Subscriptions(cached))
                    return@flow
                }

                val result = api.getSubscriptions()
                when (result) {
                    is ApiResponse.Success -> {
                        val subscriptions = result.data
                        cached = subscriptions
                        emit(Result.Subscriptions(subscriptions))
                    }

                    is ApiResponse.Error -> {
                        // Clearing here makes the next non-forced request fetch again instead of
                        // serving the old list.
                        cached = emptyList()
                        emit(Result.Error(error = result))
                    }
                }
            }
        }
    }

    fun cancelSubscription(subscription: Subscription): Flow<Result> {
        return flow {
            // The cache is not touched here, so a later non-forced refresh may still return the
            // deleted subscription.
            val result = api.deleteSubscription(subscription.links.self.href)
            when (result) {
                is ApiResponse.Success -> emit(Result.Success())
                is ApiResponse.Error -> emit(Result.Error(result))
            }
        }
    }

    sealed class Result {
        /**
         * Subscriptions extends Success, so a check for Success matches both the delete result and
         * the list result.
         */
        open class Success : Result()
        data class Subscriptions(val subscriptions: List<Subscription>) : Success()
        data class Error(val error: ApiResponse.Error? = null) : Result()
    }

    /**
     * Each Request gets a new nonce, so two requests with the same fromApi are not equal and
     * StateFlow still emits them.
     */
    data class Request(
        val fromApi: Boolean = false,
        val nonce: String = Nonce.stringNonce?.invoke()
            ?: Nonce.defaultStringNonce.invoke()
    )

    // region Testing
    fun testRequestTrigger() = requestTrigger
    fun testCached() = cached
    // endregion
}
