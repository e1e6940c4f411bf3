package com.fensanix.features.services.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.JsonApi
import com.fensanix.api.features.network.services.JServiceCategory
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.SharedAppScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn

/**
 * The services list: a tree of categories, from the root ("/") down, each loaded from the API and
 * shared while it is collected.
 */
class ServicesRepository @Inject constructor(
    @JsonApi private val servicesApi: ServicesApiService,
    @SharedAppScope private val externalScope: CoroutineScope,
) {
    sealed class Result {
        data class Category(val category: JServiceCategory) : Result()

        data class Error(val error: ApiResponse.Error) : Result()
    }

    private val requests = ConcurrentHashMap<String, MutableStateFlow<String>>()

    private val categories = ConcurrentHashMap<String, SharedFlow<Result>>()

    private fun request(href: String) = requests.getOrPut(href) { MutableStateFlow(Nonce()) }

    /**
     * The category at href ("/" is the root), loaded when first collected and again on each
     * refresh(href). A later collector gets the last result at once.
     */
    fun categoriesFlow(href: String): Flow<Result> = categories.getOrPut(href) {
        request(href)
            .mapLatest {
                when (val response = servicesApi.getServiceCategory(if (href == "/") ROOT else href)) {
                    is ApiResponse.Success -> Result.Category(response.data)
                    is ApiResponse.Error -> Result.Error(response)
                }
            }
            .shareIn(externalScope, SharingStarted.WhileSubscribed(), 1)
    }

    fun refresh(href: String) {
        request(href).value = Nonce()
    }

    companion object {
        /**
         * Where the root category is served.
         */
        const val ROOT = "network/categories"
    }
}
