package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Progress towards one fare cap between startDate and endDate; amounts are in pence.
 */
@JsonClass(generateAdapter = true)
data class FareCap(
    @Json(name = "capping_product_name") val productName: String = "",
    val status: String = "",
    @Json(name = "percentage_accumulated") val percent: Int = 0,
    @Json(name = "limit_amount") val limit: Int = 0,
    @Json(name = "accumulated_amount") val accumulated: Int = 0,
    @Json(name = "start_date") val startDate: DateTime,
    @Json(name = "end_date") val endDate: DateTime
)
