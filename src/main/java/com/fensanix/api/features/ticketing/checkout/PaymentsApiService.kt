package com.fensanix.api.features.ticketing.checkout

/**
 * Payment intents for a purchase. It holds the calls the checkout makes.
 */
interface PaymentsApiService
