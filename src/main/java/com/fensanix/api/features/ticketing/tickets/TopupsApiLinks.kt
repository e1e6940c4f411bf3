/*
 * A topups response's links: its categories, which default to an empty list.
 */
package com.fensanix.api.features.ticketing.tickets

data class TopupsApiLinks(
    val ticketingTopupCategory: ArrayList<TopupCategory> = ArrayList()
)
