package com.fensanix.api.features.network.linejourney

/**
 * The journeys of a line (the line journey screens' service).
 */
interface JourneyApiService
