package com.fensanix.api.features.network.departures

/**
 * A stop's departures. It holds the calls the departure screens make.
 */
interface DeparturesApiService
