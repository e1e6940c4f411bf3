package com.fensanix.core.feature

/**
 * The topup list a purchase started from, as analytics names it.
 */
data class AnalyticTicketList(val id: String, val listName: String)

/**
 * The category of the topup list last shown; purchase events report it.
 */
var ANALYTIC_TICKET_CATEGORY: String? = null

val ANALYTIC_TICKET_LIST = AnalyticTicketList(id = "ticket_list", listName = "Ticket list")
