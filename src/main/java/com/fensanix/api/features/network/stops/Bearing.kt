package com.fensanix.api.features.network.stops

import androidx.annotation.StringRes
import com.fensanix.framework.R

/**
 * The compass direction a stop faces; NotSet when the data gives none. [stringRes] names it.
 */
enum class Bearing(@StringRes val stringRes: Int) {
    N(R.string.bearing_n), NE(R.string.bearing_ne), E(R.string.bearing_e), SE(R.string.bearing_se),
    S(R.string.bearing_s), SW(R.string.bearing_sw), W(R.string.bearing_w), NW(R.string.bearing_nw),
    NotSet(R.string.bearing_not_set)
}
