/*
 * Runs the voucher API's redeem and list requests with the user repository's authorization. Each
 * request runs in a coroutine launched on the scope the caller passes in, and the response goes to
 * either the success callback or the error callback. Nothing is returned; results arrive only
 * through the callbacks.
 */
package com.fensanix.features.vouchers.api.helpers

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.HalApi
import com.fensanix.api.Links
import com.fensanix.api.features.ticketing.vouchers.Voucher
import com.fensanix.api.features.ticketing.vouchers.VoucherApiService
import com.fensanix.api.features.ticketing.vouchers.VouchersApiEmbeds
import com.fensanix.core.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The signed-in user's voucher calls, each answered on the scope given.
 */
class VoucherHelper @Inject constructor(
    @HalApi private val api: VoucherApiService,
    private val userRepository: UserRepository
) {
    /**
     * Both callbacks run inside the coroutine on lifecycleScope, so cancelling that scope before
     * the response arrives means neither callback is called.
     */
    fun redeemVoucher(code: String, lifecycleScope: CoroutineScope, onSuccess: (Voucher) -> Unit, onFailure: (ApiResponse.Error) -> Unit) {
        lifecycleScope.launch {
            when (val response = api.redeemVoucher(userRepository.authorization, code)) {
                is ApiResponse.Success -> onSuccess(response.data)
                is ApiResponse.Error -> onFailure(response)
            }
        }
    }

    /**
     * Follows the same pattern as redeemVoucher, but passes the HAL page of vouchers to
     * successHandler.
     */
    fun getVouchers(scope: CoroutineScope, successHandler: (Hal<VouchersApiEmbeds, Links>) -> Unit, errorHandler: (ApiResponse.Error) -> Unit) {
        scope.launch {
            when (val response = api.getVouchers(userRepository.authorization)) {
                is ApiResponse.Success -> successHandler(response.data)
                is ApiResponse.Error -> errorHandler(response)
            }
        }
    }
}
