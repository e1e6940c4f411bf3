package com.fensanix.api.features.ticketing.tickets

class UserTicketEmbeds
