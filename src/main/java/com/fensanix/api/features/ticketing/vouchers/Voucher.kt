package com.fensanix.api.features.ticketing.vouchers

import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.squareup.moshi.Json

/**
 * A code that redeems a topup; a gift's voucher names its recipient. Its ticket is embedded once
 * the code is redeemed.
 */
data class Voucher(
    val code: String = "",
    val recipient: VoucherRecipient? = null,
    @Json(name = "_embedded") val embeds: VoucherEmbeds = VoucherEmbeds()
)

data class VoucherRecipient(val email: String = "")

data class VoucherEmbeds(
    val topup: Topup? = null,
    val ticket: UserTicket? = null
)
