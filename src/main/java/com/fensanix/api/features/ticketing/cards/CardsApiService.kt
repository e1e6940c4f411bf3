package com.fensanix.api.features.ticketing.cards

/**
 * The saved payment cards' API; its screens are not part of this app's build.
 */
interface CardsApiService
