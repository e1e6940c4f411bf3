package com.fensanix.api.features.ticketing.vouchers

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The signed-in user's vouchers; [authorization] is "Bearer <token>".
 */
interface VoucherApiService {

    @GET("user/vouchers")
    suspend fun getVouchers(@Header("Authorization") authorization: String?): ApiResponse<Hal<VouchersApiEmbeds, Links>>

    /**
     * Redeems the code for the user; the voucher answered embeds the ticket it gave.
     */
    @FormUrlEncoded
    @POST("user/vouchers/redeem")
    suspend fun redeemVoucher(@Header("Authorization") authorization: String?, @Field("code") code: String): ApiResponse<Voucher>
}
