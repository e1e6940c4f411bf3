package com.fensanix.moose.util

import com.fensanix.core.data.repository.toAbsHref as absoluteHref

/**
 * This href resolved against the API's address; an absolute href is kept as it is.
 */
fun String.toAbsHref(): String = absoluteHref()
