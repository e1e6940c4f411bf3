package com.fensanix.api.features.content

/**
 * A text field item, {"value": "..."}.
 */
class StringValue(val value: String = "")
