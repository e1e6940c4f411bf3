package com.fensanix.api.features.ticketing.vouchers

import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.squareup.moshi.Json

/**
 * A gift code for a topup; once redeemed it embeds the ticket it gave.
 */
data class Voucher(
    val code: String = "",
    val recipient: VoucherRecipient? = null,
    @Json(name = "_embedded") val embeds: VoucherEmbeds = VoucherEmbeds()
)

data class VoucherRecipient(
    val email: String = ""
)

data class VoucherEmbeds(
    val topup: Topup? = null,
    val ticket: UserTicket? = null
)

/**
 * The "_embedded" object of the user's voucher list.
 */
data class VouchersApiEmbeds(
    val voucher: List<Voucher> = emptyList()
)
