package com.fensanix.api.features.network.lines

/**
 * A planned change to the network (JSON:API resource).
 */
class JNetworkChange
