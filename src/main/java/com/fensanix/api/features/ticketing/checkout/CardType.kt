package com.fensanix.api.features.ticketing.checkout

/**
 * Brand of a saved payment card; Unknown for any brand not listed.
 */
enum class CardType {
    Visa, Mastercard, Amex, Unknown
}
