package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * One retail charge made with a contactless card; amounts are in pence.
 */
@JsonClass(generateAdapter = true)
data class ChargeRetail(
    @Json(name = "charge_amount") val charge: Int,
    val description: String,
    val route: String? = null,
    @Json(name = "purchase_location") val purchaseLocation: String?,
    @Json(name = "purchase_date_time") val purchaseDateTime: DateTime,
    val quantity: Int
)
