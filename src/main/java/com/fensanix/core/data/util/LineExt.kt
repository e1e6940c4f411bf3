/*
 * Sorts lines by weighting in ascending order, then by a case-insensitive natural comparison of
 * long names when weightings tie.
 */
package com.fensanix.core.data.util

import com.fensanix.api.features.network.lines.Line
import com.fensanix.framework.util.sort.CaseInsensitiveSimpleNaturalComparator

/**
 * sortedWith is stable, so lines equal on both keys keep their input order.
 */
fun List<Line>.sorted() = sortedWith(Comparator { a, b ->
    if (a.weighting == b.weighting) {
        CaseInsensitiveSimpleNaturalComparator.getInstance().compare(a.longName, b.longName)
    } else {
        a.weighting.compareTo(b.weighting)
    }
})
