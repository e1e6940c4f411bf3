/*
 * The embedded part of a topups response: its topups, plus an optional operator and render data.
 */
package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.ApiRender
import com.fensanix.api.features.common.Operator

data class TopupsApiEmbeds(
    val topup: ArrayList<Topup> = ArrayList(),
    val operator: Operator? = null,
    val render: ApiRender? = null
)
