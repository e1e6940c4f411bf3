package com.fensanix.api.features.network.vehicles

class BikeShareApiLinks
