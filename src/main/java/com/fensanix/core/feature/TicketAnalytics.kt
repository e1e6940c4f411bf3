package com.fensanix.core.feature

/**
 * The item list the ticket purchase events name: topups are listed on the ticketing screen.
 */
data class AnalyticList(val id: String, val listName: String)

val ANALYTIC_TICKET_LIST = AnalyticList("ticketing", "Ticketing")

/**
 * The category of the topup list last shown, reported with the purchase events that follow it.
 */
var ANALYTIC_TICKET_CATEGORY: String? = null
