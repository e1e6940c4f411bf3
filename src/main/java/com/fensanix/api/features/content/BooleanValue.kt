package com.fensanix.api.features.content

/**
 * A flag field item, {"value": true}.
 */
class BooleanValue(val value: Boolean = false)
