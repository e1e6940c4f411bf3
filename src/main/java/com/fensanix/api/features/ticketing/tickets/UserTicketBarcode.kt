package com.fensanix.api.features.ticketing.tickets

/**
 * A ticket's barcode data; provider names the ticketing system that issued it.
 */
abstract class UserTicketBarcode(var provider: String)
