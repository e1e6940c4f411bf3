package com.fensanix.api.features.geojson

/**
 * The HAL service for line shapes, created from the @HalApi Retrofit by ApiModule. Its calls are
 * those of the shape providers that use it.
 */
interface ShapeApiService
