package com.fensanix.api.features.network.vehicles

import com.fensanix.api.Links

/**
 * The links of a scheme's bikes document (self, and whatever the server adds).
 */
class BikeShareApiLinks : Links()
