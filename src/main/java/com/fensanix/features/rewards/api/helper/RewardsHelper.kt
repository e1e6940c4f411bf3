/*
 * Fetches the rewards list in a coroutine on the caller's scope and passes the service response,
 * along with the success and error callbacks, to handleResponse.
 */
package com.fensanix.features.rewards.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.content.Reward
import com.fensanix.api.features.content.RewardsApiService
import com.fensanix.framework.util.handleResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Deprecated("API helper classes should be replaced by repository or service calls in a viewmodel")
@Singleton
class RewardsHelper @Inject constructor(@HalApi val service: RewardsApiService) {

    fun getRewards(scope: CoroutineScope, retrieved: (List<Reward>) -> Unit = {},
                   error: ((ApiResponse.Error) -> Unit)? = null): Job {
        // Launching on the caller's scope ties the request to that scope's lifetime, and the Job
        // is returned so the caller can track or cancel it.
        return scope.launch {
            val response = service.getRewards()
            response.handleResponse(retrieved, error = error)
        }
    }
}
