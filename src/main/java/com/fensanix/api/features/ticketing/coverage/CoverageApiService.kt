package com.fensanix.api.features.ticketing.coverage

/**
 * The coverage areas' API; its screens are not part of this app's build.
 */
interface CoverageApiService
