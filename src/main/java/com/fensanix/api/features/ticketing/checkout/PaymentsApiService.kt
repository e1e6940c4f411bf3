package com.fensanix.api.features.ticketing.checkout

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import com.fensanix.api.features.ticketing.subscriptions.Subscription
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.api.features.ticketing.vouchers.Voucher
import com.squareup.moshi.Json
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Payment intents for a purchase. It holds the calls the checkout makes.
 */
interface PaymentsApiService {

    @POST("ticketing/payment-intents")
    suspend fun createPaymentIntent(@Body paymentIntentBody: RequestBody): ApiResponse<PaymentIntent>

    /**
     * [url] is the intent's self link.
     */
    @PATCH
    suspend fun updatePaymentIntent(@Url url: String, @Body paymentIntentBody: RequestBody): ApiResponse<PaymentIntent>

    /**
     * Answers the tickets bought once the intent is paid, and an error while it is not.
     */
    @POST("ticketing/payment-intents/{id}/confirm")
    suspend fun confirmPaymentIntent(@Path("id") paymentIntentId: String, @Body body: RequestBody): ApiResponse<Hal<PurchaseEmbeds, Links>>

    /**
     * A gift's confirmation: the voucher that carries the ticket to its recipient.
     */
    @POST("ticketing/payment-intents/{id}/confirm-gift")
    suspend fun confirmGiftPaymentIntent(@Path("id") paymentIntentId: String, @Body body: RequestBody): ApiResponse<Hal<GiftPurchaseEmbeds, Links>>
}

data class PurchaseEmbeds(
    @Json(name = "user_tickets") val userTickets: List<UserTicket> = emptyList(),
    val subscriptions: List<Subscription> = emptyList()
)

data class GiftPurchaseEmbeds(
    val voucher: List<Voucher> = emptyList(),
    val subscriptions: List<Subscription> = emptyList()
)
