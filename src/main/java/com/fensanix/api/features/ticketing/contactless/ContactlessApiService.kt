package com.fensanix.api.features.ticketing.contactless

/**
 * The contactless charges' API; its screens are not part of this app's build.
 */
interface ContactlessApiService
