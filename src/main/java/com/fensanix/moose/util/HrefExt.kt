package com.fensanix.moose.util

import com.fensanix.api.features.common.Link
import com.fensanix.core.data.repository.toAbs as absoluteLink
import com.fensanix.core.data.repository.toAbsHref as absoluteHref

/**
 * This href resolved against the API's address; an absolute href is kept as it is.
 */
fun String.toAbsHref(): String = absoluteHref()

fun Link.toAbs(): Link = absoluteLink()

/**
 * This href, made absolute, as a link.
 */
fun String.toAbsLink(): Link = Link(toAbsHref())
