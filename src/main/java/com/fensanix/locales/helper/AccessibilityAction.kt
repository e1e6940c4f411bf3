package com.fensanix.locales.helper

import androidx.annotation.StringRes
import com.fensanix.framework.R

/**
 * What tapping a view does, as a screen reader announces it ("double tap to ...").
 */
enum class AccessibilityAction(@StringRes val label: Int) {
    ViewCoverageZone(R.string.accessibility_action_view_coverage_zone),
    ActivateTicket(R.string.accessibility_action_activate_ticket),
    ViewTicket(R.string.accessibility_action_view_ticket),
    RequestHelp(R.string.accessibility_action_request_help)
}
