package com.fensanix.api.features.ticketing.checkout

class PaymentIntentLinks
